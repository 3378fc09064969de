/*
 * Handles the plugin's command, and only for players. With no arguments it flips the shared active
 * flag in Main and tells both the sender and the whole server the new state. The argument "help"
 * shows credits, and any other input prints usage.
 */
package fr.ObroVex.BloodyEntities;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandBE implements CommandExecutor {

	private Main main;

	public CommandBE(Main main) {
		this.main=main;
	}
	
	/**
	 * Only players get any reply; senders that are not players do nothing.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			// The flag is flipped first and both checks read the new value, so only one pair of
			// messages is sent: true becomes false and the deactivation texts go out.
			if(args.length==0) {//si pas d'argument, activer/désactiver plugin
				this.main.setActive(!this.main.getActive());
				if (this.main.getActive()==false) {
					p.sendMessage("§6Vous avez désactivé le plugin §4BloodyEntities");
					Bukkit.broadcastMessage("§6Le plugin §4BloodyEntities §6 a été désactivé par §9" + p.getName());
				}
				if (this.main.getActive()==true) {
					p.sendMessage("§6Vous avez activé le plugin §4BloodyEntities");
					Bukkit.broadcastMessage("§6Le plugin §4BloodyEntities §6 a été activé par §9" + p.getName());
				}
			}
			else if (args.length==1 && args[0].equalsIgnoreCase("help")) {
				p.sendMessage("§6----------[ §c§kiii§r §4§l§nBloodyEntities§r §c§kiii§r §6]-----------");
				p.sendMessage(" ");
				p.sendMessage("§6Bloodyentities v0.0.1 par ExampleDev");
				p.sendMessage("§6Plugin inspiré par ExampleMentor, dans un cadre d'apprentissage");
			}
			else {
				p.sendMessage("§6/be : activer/désactiver le plugin");
				p.sendMessage("§6/be help : crédits");
			}
		}
			
		// Returning true for every sender means Bukkit never prints the command's registered
		// usage.
		return true;
	}
	
}
