package org.bukkit.event;

/** Stand-in for the order in which handlers run; the stand-in server has one listener. */
public enum EventPriority {
    HIGHEST
}
