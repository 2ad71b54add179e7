// Stand-in for Bukkit's item types.
package org.bukkit;

public enum Material {
	FIREWORK, BLAZE_POWDER, BOOKSHELF, WATER_BUCKET, LAVA_BUCKET, REDSTONE, JUKEBOX, DIAMOND, DIRT, COAL, CAULDRON_ITEM, IRON_AXE
}
