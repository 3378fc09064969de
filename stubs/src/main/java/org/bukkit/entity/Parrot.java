// Bukkit API stand-in.
package org.bukkit.entity;

public interface Parrot extends Entity {}
