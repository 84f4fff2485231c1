package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Bukkit/Spigot server: starts the plugin that plugin.yml names and passes players' chat to it. */
public class Server {
    private final String version;
    private final PluginManager pluginManager = new PluginManager();
    final List<Player> players = new ArrayList<>();

    public Server(String version) {
        this.version = version;
        Bukkit.server = this;
    }

    public String getVersion() {
        return version;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Puts a player online: "Name", or "Name:permission,permission". */
    public Player join(String player) {
        Player p = new Player(player.split("[:,]"));
        players.add(p);
        return p;
    }

    /** After the listeners, prints the chat line that everyone sees. */
    public String chat(Player sender, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(sender, message);
        pluginManager.callEvent(event);
        String line = String.format(event.getFormat(), sender.getName(), event.getMessage());
        System.out.println(line);
        return line;
    }

    /** Arguments: the players to put online. Standard input: lines of "sender message". */
    public static void main(String[] args) throws Exception {
        Server server = new Server("stand-in (MC: 1.20.4)");
        Map<String, Object> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName((String) plugin.get("main")).getDeclaredConstructor().newInstance()).onEnable();
        for (String player : args)
            server.join(player);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] parts = in.nextLine().split(" ", 2);
            for (Player p : server.players)
                if (p.getName().equals(parts[0]))
                    server.chat(p, parts.length > 1 ? parts[1] : "");
        }
    }
}
