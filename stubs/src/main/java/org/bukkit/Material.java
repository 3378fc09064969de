// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only five materials exist here, so other real ids give null.
     */
    STONE(1), DIRT(3), GOLD_BLOCK(41), IRON_BLOCK(42), REDSTONE_BLOCK(152);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) return material;
        }
        return null;
    }
}
