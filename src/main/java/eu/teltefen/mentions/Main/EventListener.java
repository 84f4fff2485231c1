/*
 * Turns chat messages into mention notifications. onChat scans each message for the names of
 * online players, for a configured everyone tag and for configured group tags. It can recolour the
 * names it matches, and it passes each recipient to notify. notify sends to four channels: sound,
 * title, chat line and action bar. Each channel is switched by a static flag in Main and filled
 * from config templates read through Main.plugin. All settings come from the static fields that
 * Main.initializeVar loads, which onEnable does before it registers this listener.
 */
package eu.teltefen.mentions.Main;

import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EventListener
        implements Listener {

    /**
     * HIGHEST priority runs this after lower-priority chat listeners, so it sees and rewrites the
     * message they left.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onChat(final AsyncPlayerChatEvent event) {
        // Spaces are stripped and case is folded only for matching, so "@ Ste ve" still matches
        // tag "@" and player "Steve". The event's own message keeps its spacing and case, and that
        // is the text that gets rewritten and sent.
        String message = event.getMessage().replaceAll(" ", "").toLowerCase();
        String format = event.getFormat();
        Player sender = event.getPlayer();
        if (Main.tagEnabled) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (message.contains(Main.tag + p.getName().toLowerCase())) {
                    if (Main.highlightEnabled) {
                        // The last colour codes of the format are appended after the name so the
                        // rest of the line returns to the chat colour. For example, highlight
                        // "&e", tag "@", add-tag-char on and player Steve give "§e@Steve" followed
                        // by those codes.
                        String color = ChatColor.getLastColors(format);
                        String replacement = Main.highlight;
                        if (Main.addTagChar)
                            replacement = replacement + Main.tag;
                        replacement = replacement + p.getName();
                        replacement = replacement + color;
                        // The tag is quoted so characters such as "." match literally, while the
                        // name matches case-insensitively, so "@steve" and "@STEVE" both become
                        // the player's exact-case name. This runs on the unstripped message, so a
                        // space between tag and name, which the test above accepts, is left
                        // unchanged.
                        event.setMessage(event.getMessage().replaceAll(Pattern.quote(Main.tag) + "(?i)" + p.getName(), ChatColor.translateAlternateColorCodes('&', replacement)));
                    }
                    // The recipient gets the message as already highlighted, including codes
                    // inserted for players earlier in the loop.
                    if (message.contains(Main.tag.toLowerCase() + p.getName().toLowerCase()))
                        notify(p, sender, event.getMessage());
                }
            }
        } else {
            for (Player p : Bukkit.getOnlinePlayers()) {
                // Without a tag, any occurrence of a name counts, even inside a longer word,
                // because only a substring test on the space-stripped text is made.
                if (message.contains(p.getName().toLowerCase())) {
                    if (Main.highlightEnabled) {
                        String color = ChatColor.getLastColors(format);
                        String replacement = Main.highlight;
                        if (Main.addTagChar)
                            replacement = replacement + Main.tag;
                        replacement = replacement + p.getName();
                        replacement = replacement + color;
                        // The player name itself is the regex here, matched case-insensitively
                        // anywhere in the message.
                        event.setMessage(event.getMessage().replaceAll("(?i)" + p.getName(), ChatColor.translateAlternateColorCodes('&', replacement)));
                    }
                    if (message.contains(p.getName().toLowerCase())) {
                        notify(p, sender, event.getMessage());
                    }
                }
            }
        }
        if (Main.tagEnabled) {
            // An everyone mention notifies every online player, the sender included, on top of any
            // name notifications above. It then returns, so group tags are not checked for this
            // message.
            if (message.contains(Main.tag.toLowerCase() + Main.everyoneTag.toLowerCase())) {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    notify(p, sender, event.getMessage());
                }
                return;
            }
        } else {
            if (message.contains(Main.everyoneTag.toLowerCase())) {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    notify(p, sender, event.getMessage());
                }
                return;
            }
        }
        if (Main.tagEnabled) {
            for (String groupTag : Main.groups) {
                if (message.contains(Main.tag.toLowerCase() + groupTag.toLowerCase())) {
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        // Membership is a permission node built from the group tag as configured;
                        // for example, group "Staff" checks "mentions.groups.Staff". A player who
                        // holds the nodes of several mentioned groups is notified once per group.
                        if (p.hasPermission("mentions.groups." + groupTag)) {
                            notify(p, sender, event.getMessage());
                        }
                    }
                }
            }
        } else {
            for (String groupTag : Main.groups) {
                if (message.contains(groupTag.toLowerCase())) {
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.hasPermission("mentions.groups." + groupTag)) {
                            notify(p, sender, event.getMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * Each channel checks its own flag, so any mix can be enabled; the order of sound, title, chat
     * and action bar is fixed.
     */
    public void notify(Player player, Player sender, String message) {
        soundNotification(player);
        titleNotification(player, sender, message);
        chatNotification(player, sender, message);
        actionBarNotification(player, sender, message);
    }

    public void soundNotification(Player p) {
        if (Main.soundEnabled) {
            // The config value must be a Sound constant name, because Sound.valueOf throws
            // IllegalArgumentException for any other string. The pitch stays at 1.
            p.playSound(p.getLocation(), Sound.valueOf(Main.plugin.getConfig().getString("Sound.sound")), 10.0F, 1.0F);
        }
    }

    public void titleNotification(Player player, Player sender, String message) {
        // A server version naming MC 1.8 skips titles.
        if (Main.titleEnabled && !Bukkit.getServer().getVersion().contains("MC: 1.8")) {
            // %sender% and %target% are substituted with replaceAll, while %message% uses literal
            // replace. Colour translation runs after substitution, so "&" codes typed in the chat
            // message also become colours.
            player.sendTitle(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Title.title").replaceAll("%sender%", sender.getName()).replaceAll("%target%", player.getName()).replace("%message%", message)), ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Title.subtitle").replaceAll("%sender%", sender.getName()).replaceAll("%target%", player.getName()).replace("%message%", message)));
        }
    }

    public void chatNotification(Player player, Player sender, String message) {
        if (Main.messageEnabled) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Chat.message").replaceAll("%target%", player.getName()).replaceAll("%sender%", sender.getName()).replace("%message%", message)));
        }
    }

    public void actionBarNotification(Player player, Player sender, String message) {
        if (Main.actionBarEnabled) {
            // fromLegacyText converts the § codes produced by translation into components that the
            // action bar accepts.
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("ActionBar.message").replaceAll("%target%", player.getName()).replaceAll("%sender%", sender.getName()).replace("%message%", message))));
        }
    }
}
