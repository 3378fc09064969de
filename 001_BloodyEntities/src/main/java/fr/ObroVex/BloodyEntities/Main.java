/*
 * Plugin entry point. On enable it registers the damage listener and the command executor, both
 * holding this instance. It then loads the active flag and the effect ID from the config, which
 * those classes read and change through the accessors below.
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
		System.out.println(this.getServer().getVersion());
		System.out.println("BloodyEntities ON");
		
		PluginManager pm = this.getServer().getPluginManager();
    	pm.registerEvents(new BEListener(this), this);
    	
    	getCommand("Be").setExecutor(new CommandBE(this));

    	// Copying defaults and saving runs before the values are read, so any missing keys are
    	// written to the config file first.
    	this.getConfig().options().copyDefaults(true);
    	saveConfig();
    	
    	active = this.getConfig().getConfigurationSection("bloodyentities").getBoolean(".enabled");
    	effectID = this.getConfig().getConfigurationSection("bloodyentities").getInt(".effectid");
	}
	
	public boolean getActive() {
		return active;
	}
	public void setActive(boolean choice) {
		active = choice;
	}
	
	public int getID() {
		return effectID;
	}
	public void setID(int id) {
		effectID = id;
	}
}
