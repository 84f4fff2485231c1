package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;

/** Stand-in for an online player: prints what it receives and keeps it in received. */
public class Player {
    private final String name;
    private final List<String> permissions;
    public final List<String> received = new ArrayList<>();

    /** The name, then the permissions. */
    public Player(String... nameAndPermissions) {
        name = nameAndPermissions[0];
        permissions = Arrays.asList(nameAndPermissions).subList(1, nameAndPermissions.length);
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Only an exact listed name counts here; a real server also weighs operator status and
        // permission defaults.
        return permissions.contains(permission);
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Location, volume and pitch are ignored here, unlike on a real server.
        receive("sound", sound);
    }

    public void sendTitle(String title, String subtitle) {
        receive("title", title);
        receive("subtitle", subtitle);
    }

    public void sendMessage(String message) {
        receive("chat", message);
    }

    /** The stand-in player is its own Spigot part. */
    public Player spigot() {
        return this;
    }

    public void sendMessage(ChatMessageType type, BaseComponent... components) {
        receive(type, BaseComponent.toLegacyText(components));
    }

    private void receive(Object kind, Object what) {
        String line = name + " " + kind + ": " + what;
        received.add(line);
        System.out.println(line);
    }
}
