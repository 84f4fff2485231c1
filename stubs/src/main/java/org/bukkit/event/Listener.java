package org.bukkit.event;

/** Stand-in for the server's marker of a class with event handlers. */
public interface Listener {
}
