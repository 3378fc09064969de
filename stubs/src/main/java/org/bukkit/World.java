// Bukkit API stand-in: it makes entities and prints effects.
package org.bukkit;

import java.lang.reflect.Proxy;
import org.bukkit.entity.Entity;

public class World {
    public <T> void playEffect(Location location, Effect effect, T data) {
        System.out.println("effect " + effect + " " + data + " at " + location);
    }

    public Entity spawn(String type, String name) throws ClassNotFoundException {
        // Every entity stands at 0, 64, 0; Bukkit's spawn places it at a given Location.
        Location location = new Location(this, 0, 64, 0);
        Class<?>[] types = {Class.forName("org.bukkit.entity." + type)};
        return (Entity) Proxy.newProxyInstance(getClass().getClassLoader(), types, (entity, method, args) -> {
            switch (method.getName()) {
                case "getLocation": return location;
                case "getWorld": return this;
                case "sendMessage":
                    System.out.println("[to " + name + "] " + args[0]);
                    return null;
                default: return name;
            }
        });
    }
}
