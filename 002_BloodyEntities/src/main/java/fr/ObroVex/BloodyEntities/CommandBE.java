/*
 * Handles the /be command for players. Single-word subcommands toggle the plugin, show its state,
 * print help or credits, or restore defaults, and "setid" with a number changes the effect id. All
 * state lives on the Main instance, whose setters also write the config, so this class keeps no
 * state of its own.
 */
package fr.ObroVex.BloodyEntities;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandBE implements CommandExecutor{

    /**
     * This is the shared plugin instance, and the flag and effect id read and changed here are
     * stored on it.
     */
    private Main main;

    public CommandBE(Main main) {
        this.main = main;
    }

    /**
     * Subcommand names match case-insensitively.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only players get a reply. Any other sender, such as the console, falls through to the
        // return with no message.
        if(sender instanceof Player) {
            Player p = (Player) sender;
            // The argument count picks the branch: one word for the simple subcommands, none for a
            // hint, two only for setid, and any other count gets the help hint.
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("turn")) {
                    // This flips the stored flag and saves it. The two checks below read the new
                    // value, so exactly one runs, telling the player and broadcasting to everyone
                    // whether it was enabled or disabled.
                    main.setActive(!main.getActive());
                    if(main.getActive() == false) {
                        p.sendMessage("§8[§4§lBloodyEntities§8] §6Vous avez §cdésactivé §6le plugin §4BloodyEntities");
                        Bukkit.broadcastMessage("§8[§4§lBloodyEntities§8] §6Le plugin §4BloodyEntities §6a été §cdésactivé §6par §9"+p.getName());
                    }
                    if(main.getActive() == true) {
                        p.sendMessage("§8[§4§lBloodyEntities§8] §6Vous avez §aactivé §6le plugin §4BloodyEntities");
                        Bukkit.broadcastMessage("§8[§4§lBloodyEntities§8] §6Le plugin §4BloodyEntities §6a été §aactivé §6par §9"+p.getName());
                    }
                } else if(args[0].equalsIgnoreCase("credits")) {
                    p.sendMessage("§8----------[ §c§kiii§r §4§l§nBloodyEntities§r §c§kiii§r §8]-----------");
                    p.sendMessage(" ");
                    p.sendMessage("§7BloodyEntities v1.0.0 par ExampleAuthor");
                    p.sendMessage("§7Plugin inspiré par Gravenilvec, dans un cadre d'apprentissage");
                } else if(args[0].equalsIgnoreCase("state")) {
                    if(main.getActive() == true) {
                        p.sendMessage("§8[§4§lBloodyEntities§8] §6Bloodyentities: §aEnabled");
                    } else p.sendMessage("§8[§4§lBloodyEntities§8] §6Bloodyentities: §4Disabled");
                } else if(args[0].equalsIgnoreCase("help")) {
                    p.sendMessage("§8----------[ §c§kiii§r §4§l§nBloodyEntities§r §c§kiii§r §8]-----------");
                    p.sendMessage(" ");
                    p.sendMessage("§6§l/be help §7: show this menu");
                    p.sendMessage("§6§l/be turn §7: turn ON/OFF the plugin");
                    p.sendMessage("§6§l/be state §7: show you if the plugin is enabled or disabled");
                    p.sendMessage("§6§l/be setid [blockID] §7: set the block of the blood effect");
                    p.sendMessage("§6§l/be reset §7: reset the defaults settings §4§l(WIP)");
                    p.sendMessage("§6§l/be credits §7: show you the credits");
                } else if(args[0].equalsIgnoreCase("reset")) {
                    main.Reset();
                    p.sendMessage("§8[§4§lBloodyEntities§8] §6you have reset the plugin.");
                } else p.sendMessage("§8[§4§lBloodyEntities§8] §6§l/be help §6: show you the commands of §4§lBloodyEntities");
            } else if(args.length == 0) {
                p.sendMessage("§8[§4§lBloodyEntities§8] §6§l/be help §6: show you the commands of §4§lBloodyEntities");
            } else if(args.length == 2) {
                if(args[0].equalsIgnoreCase("setid")) {
                    int id;
                    try {
                        // Non-numeric input such as "abc" throws here and gets the help hint with
                        // nothing changed. Negative or very large numbers within int range still
                        // parse and are stored.
                        id = Integer.parseInt(args[1]);
                    } catch(NumberFormatException e) {
                        p.sendMessage("§8[§4§lBloodyEntities§8] §6§l/be help §6: show you the commands of §4§lBloodyEntities");
                        return true;
                    }
                    main.setID(id);
                    // Reports the material looked up by the new id.
                    p.sendMessage("§8[§4§lBloodyEntities§8] §6Les particules utilisées sont celles du §c"+Material.getMaterial(id)+"§6.");
                } else p.sendMessage("§8[§4§lBloodyEntities§8] §6§l/be help §6: show you the commands of §4§lBloodyEntities");
            } else p.sendMessage("§8[§4§lBloodyEntities§8] §6§l/be help §6: show you the commands of §4§lBloodyEntities");
        }
        // Always returns true, so Bukkit never prints the command's usage text, even for bad
        // input.
        return true;
    }
}
