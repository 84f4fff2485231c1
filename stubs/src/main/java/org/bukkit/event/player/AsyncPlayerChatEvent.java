package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the server's chat event: a player's message and the format of its chat line. */
public class AsyncPlayerChatEvent {
    private final Player player;
    private String message;

    public AsyncPlayerChatEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFormat() {
        return "<%1$s> %2$s";
    }
}
