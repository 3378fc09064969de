// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private File configFile;
    private ConfigurationSection config;

    public void init(Server server, File dataFolder, Set<String> commandNames) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        // These commands carry no usage, aliases or permission from plugin.yml, unlike Bukkit's.
        for (String name : commandNames) commands.put(name.toLowerCase(), new Command());
    }

    public void onEnable() {}

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public ConfigurationSection getConfig() {
        if (config == null) {
            Yaml yaml = new Yaml();
            Map<String, Object> saved = new LinkedHashMap<>();
            try (Reader file = new FileReader(configFile)) {
                saved = yaml.load(file);
            } catch (IOException missing) {
            }
            Map<String, Object> bundled = yaml.load(getClass().getClassLoader().getResourceAsStream("config.yml"));
            config = new ConfigurationSection(saved, new ConfigurationSection(bundled, null));
        }
        return config;
    }

    public void saveConfig() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        configFile.getParentFile().mkdirs();
        try (Writer file = new FileWriter(configFile)) {
            new Yaml(options).dump(getConfig().values, file);
        } catch (IOException e) {
            // Bukkit's saveConfig logs this failure instead of throwing.
            throw new UncheckedIOException(e);
        }
    }
}
