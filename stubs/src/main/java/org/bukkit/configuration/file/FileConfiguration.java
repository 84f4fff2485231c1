package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the server's settings: dotted paths into parsed YAML, the first source that holds one answers. */
public class FileConfiguration {
    private final Object[] sources;

    public FileConfiguration(Object... sources) {
        this.sources = sources;
    }

    private Object get(String path) {
        for (Object value : sources) {
            for (String key : path.split("\\."))
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            if (value != null)
                return value;
        }
        return null;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<String>) value : new ArrayList<>();
    }
}
