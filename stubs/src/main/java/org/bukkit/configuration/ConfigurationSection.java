// Bukkit API stand-in: a live view of a YAML map.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
    public final Map<String, Object> values;
    private final ConfigurationSection defaults;

    public ConfigurationSection(Map<String, Object> values, ConfigurationSection defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    public ConfigurationSection options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy) copy(defaults.values, values);
    }

    public ConfigurationSection getDefaults() {
        return defaults;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return new ConfigurationSection((Map<String, Object>) get(path), null);
    }

    public boolean getBoolean(String path) {
        // A missing key throws here; Bukkit gives false or the default's value.
        return (Boolean) get(path);
    }

    public int getInt(String path) {
        return (Integer) get(path);
    }

    public void set(String path, Object value) {
        // A dotted path stays one literal top-level key here; Bukkit nests it.
        values.put(path, value);
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            if (!key.isEmpty()) value = ((Map<String, Object>) value).get(key);
        }
        return value;
    }

    private static void copy(Map<String, Object> from, Map<String, Object> to) {
        from.forEach((key, value) -> {
            if (value instanceof Map) copy((Map<String, Object>) value, (Map<String, Object>) to.computeIfAbsent(key, k -> new LinkedHashMap<>()));
            else to.putIfAbsent(key, value);
        });
    }
}
