package org.bukkit;

/** Stand-in for the server's colour codes. */
public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
    }

    /** The last colour code in the text, with the format codes that follow it. */
    public static String getLastColors(String input) {
        String colors = "";
        for (int i = input.indexOf('\u00a7'); i >= 0 && i + 1 < input.length(); i = input.indexOf('\u00a7', i + 1)) {
            char code = Character.toLowerCase(input.charAt(i + 1));
            if ("0123456789abcdefr".indexOf(code) >= 0)
                colors = "\u00a7" + code;
            else if ("klmno".indexOf(code) >= 0)
                colors = colors + "\u00a7" + code;
        }
        return colors;
    }
}
