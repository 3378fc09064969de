// Bukkit API stand-in, with the example server's main: java org.bukkit.Server <plugin jar>.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final World world = new World();
    final Player player;
    final CommandSender console = message -> System.out.println("[console] " + message);
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;

    public Server() throws ClassNotFoundException {
        player = (Player) world.spawn("Player", "Steve");
        Bukkit.server = this;
    }

    /**
     * A fixed string; Bukkit reports the running server's version.
     */
    public String getVersion() {
        return "example server (Bukkit 1.12 stand-in)";
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader, File folder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        File dataFolder = new File(folder, "plugins/" + description.get("name"));
        plugin.init(this, dataFolder, ((Map<String, ?>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    public void dispatch(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].equals("hit")) {
                pluginManager.callEvent(new EntityDamageByEntityEvent(world.spawn(words[1], words[1])));
                return;
            }
            String label = words[0].replaceFirst("^/", "");
            Command command = plugin.getCommand(label);
            // A false result from execute is dropped here; Bukkit would then send the command's
            // plugin.yml usage.
            if (command == null) System.out.println("Unknown command");
            else command.execute(words[0].startsWith("/") ? player : console, label, Arrays.copyOfRange(words, 1, words.length));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        URL jar = new File(args[0]).toURI().toURL();
        server.load(new URLClassLoader(new URL[] {jar}, Server.class.getClassLoader()), new File("."));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.dispatch(in.nextLine());
    }
}
