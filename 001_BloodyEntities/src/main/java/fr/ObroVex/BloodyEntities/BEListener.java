/*
 * Plays a block-break step effect at an entity each time another entity damages it, as long as the
 * plugin is active. Item frames, minecarts, dropped items and vexes are skipped. The on/off flag
 * and the material ID are both read from Main on every hit.
 */
package fr.ObroVex.BloodyEntities;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Bat;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Vex;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class BEListener implements Listener {

	private Main main;
	
	public BEListener(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		Entity ent = e.getEntity();
		// The excluded types are tested before the active flag, so they never bleed whatever the
		// flag says.
		if(!(ent instanceof ItemFrame || ent instanceof Minecart || ent instanceof Item || ent instanceof Vex)) {
			if (this.main.getActive()==true) {
				Location l;
				// Small mobs bleed at their feet, the others one block higher
				if(ent instanceof Chicken || ent instanceof Bat || ent instanceof Spider || ent instanceof CaveSpider || ent instanceof Endermite || ent instanceof Ocelot || ent instanceof Parrot || ent instanceof Pig || ent instanceof Wolf || ent instanceof Squid || ent instanceof Silverfish) {
					l = ent.getLocation();
				}else {
					// Builds a new location one block up, for example an entity standing at Y 64.0
					// bleeds at Y 65.0.
					l = new Location(ent.getWorld(), ent.getLocation().getX(), ent.getLocation().getY()+1,ent.getLocation().getZ());
				}
				// The ID is looked up on each event, so a change made through setID applies from
				// the next hit.
				Material material = Material.getMaterial(main.getID());
				// STEP_SOUND shows the break particles and plays the break sound of the given
				// material.
				l.getWorld().playEffect(l, Effect.STEP_SOUND, material);
			}
		}
	}
}
