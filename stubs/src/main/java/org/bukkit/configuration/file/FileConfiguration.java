package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the server's settings: dotted paths into parsed YAML, the first source that holds one answers. */
public class FileConfiguration {
    private final Object[] sources;

    /**
     * The real FileConfiguration is abstract and has no constructor that takes sources.
     */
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

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List)
            for (Object entry : (List<?>) value)
                list.add(String.valueOf(entry));
        return list;
    }
}
