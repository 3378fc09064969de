/*
 * Plugin entry point holding the on/off flag and effect id. It loads them from the
 * "bloodyentities" config section at startup and saves every change back to disk, and the command
 * handler and listener share this state through it.
 */
package fr.ObroVex.BloodyEntities;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
    public boolean active;
    public int effectID;

    @Override
    public void onEnable() {
        super.onEnable();
        System.out.println(getServer().getVersion());
        System.out.println("BloodyEntities ON");

        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new BEListener(this), this);
        this.getCommand("Be").setExecutor(new CommandBE(this));

        // Fills missing keys from the defaults and writes the file before the values below are
        // read.
        getConfig().options().copyDefaults(true);
        this.saveConfig();
        active = getConfig().getConfigurationSection("bloodyentities").getBoolean(".enabled");
        effectID = getConfig().getConfigurationSection("bloodyentities").getInt(".effectid");
    }

    public boolean getActive() {
        return active;
    }
    /**
     * Field, config and file are updated together, so a toggle survives a restart.
     */
    public void setActive(boolean choice) {
        this.active = choice;
        this.getConfig().getConfigurationSection("bloodyentities").set("enabled", choice);
        saveConfig();
    }

    public int getID() { return this.effectID; }
    public void setID(int choice) {
        this.effectID = choice;
        this.getConfig().getConfigurationSection("bloodyentities").set("effectid", choice);
        saveConfig();
    }

    /**
     * Each setter saves, so the file is written twice.
     */
    public void Reset() {
        setActive(getConfig().getDefaults().getConfigurationSection("bloodyentities").getBoolean(".enabled"));
        setID(getConfig().getDefaults().getConfigurationSection("bloodyentities").getInt(".effectid"));
    }
}
