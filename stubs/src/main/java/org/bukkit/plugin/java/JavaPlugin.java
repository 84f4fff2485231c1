package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server's plugin base class. Settings are read from
 * plugins/&lt;name in plugin.yml&gt;/config.yml, with the jar's config.yml answering what it lacks.
 */
public abstract class JavaPlugin {
    private FileConfiguration config;

    public abstract void onEnable();

    public Server getServer() {
        return Bukkit.getServer();
    }

    public FileConfiguration getConfig() {
        if (config == null)
            try {
                File file = configFile();
                config = new FileConfiguration(file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : null, new Yaml().load(getClass().getResourceAsStream("/config.yml")));
            } catch (IOException e) {
                // A read failure is thrown here, whereas a real server logs it and goes on with
                // empty settings.
                throw new UncheckedIOException(e);
            }
        return config;
    }

    public void saveDefaultConfig() {
        File file = configFile();
        file.getParentFile().mkdirs();
        if (!file.exists())
            try {
                Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
    }

    private File configFile() {
        Map<String, Object> plugin = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        return new File("plugins/" + plugin.get("name"), "config.yml");
    }
}
