package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

/** Stand-in for the server's static entry point: answers for the one Server that was started. */
public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static List<Player> getOnlinePlayers() {
        return server.players;
    }
}
