// Bukkit API stand-in.
package org.bukkit;

public class Bukkit {
    static Server server;

    public static void broadcastMessage(String message) {
        // Only one player here; Bukkit reaches all online players and returns a count.
        server.player.sendMessage(message);
        server.console.sendMessage(message);
    }
}
