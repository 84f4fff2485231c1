package org.bukkit;

/** Stand-in for the server's sounds: the one that config.yml names. */
public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP
}
