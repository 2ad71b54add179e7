// Stand-in for Bukkit's player: prints what its screen shows.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	final String name;
	public boolean gliding;
	public Inventory open;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isGliding() {
		return gliding;
	}

	public Location getLocation() {
		return new Location();
	}

	public void openInventory(Inventory inv) {
		open = inv;
		System.out.println(name + " opens " + inv.getTitle());
		for (int slot = 0; slot < inv.items.length; slot++) {
			ItemStack item = inv.items[slot];
			if (item != null) {
				System.out.println(slot + ": " + item.getItemMeta().getDisplayName() + (item.enchantments.isEmpty() ? "" : " (glowing)"));
			}
		}
	}

	public void closeInventory() {
		open = null;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		/**
		 * Prints one line naming the effect and ignores place, offsets, count and radius. Spigot
		 * instead shows particles to this player.
		 */
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int count, int radius) {
			System.out.println(name + " sees " + effect);
		}
	}
}
