// Stand-in for Bukkit's item stack.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The constructor ignores the material, which Bukkit stores.
 */
public class ItemStack {
	public final HashMap<Enchantment, Integer> enchantments = new HashMap<>();
	ItemMeta meta;

	public ItemStack(Material type) {
	}

	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}
}
