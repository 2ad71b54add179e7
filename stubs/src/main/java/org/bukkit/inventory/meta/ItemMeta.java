// Stand-in for Bukkit's item meta.
package org.bukkit.inventory.meta;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	String displayName;

	/**
	 * Flags are ignored here; Bukkit records them.
	 */
	public void addItemFlags(ItemFlag... flags) {
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}
}
