// Bukkit API stand-in.
package org.bukkit.entity;

public interface Ocelot extends Entity {}
