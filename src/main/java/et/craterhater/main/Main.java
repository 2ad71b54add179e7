/*
 * Lets players pick a particle trail from a chest menu and draws that trail around them while they
 * glide with an elytra. The /et command opens a 54-slot menu built by gui from items made by
 * createItem. Clicking an item stores its plain name in the shared selected map, keyed by player
 * name, then reopens the menu so the glow moves to the new choice. A repeating task reads the same
 * map every tick and, for each gliding player, matches the stored name against fixed strings and
 * calls showEffect. The menu labels and the task's strings must stay identical apart from case.
 */
package et.craterhater.main;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor, Listener {
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);

		// A delay of 0 and a period of 1 run this check every server tick. A player with no entry,
		// or whose stored name matches none of the strings below, gets no particles.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (p.isGliding()) {
						if (selected.containsKey(p.getName())) {
							String s = selected.get(p.getName());

							if (s.equalsIgnoreCase("Firework Trail")) {
								showEffect(p.getLocation(), Effect.FIREWORKS_SPARK);
							}

							if (s.equalsIgnoreCase("Flame")) {
								showEffect(p.getLocation(), Effect.FLAME);
							}

							if (s.equalsIgnoreCase("Library")) {
								showEffect(p.getLocation(), Effect.FLYING_GLYPH);
							}

							if (s.equalsIgnoreCase("Water")) {
								showEffect(p.getLocation(), Effect.WATERDRIP);
							}

							if (s.equalsIgnoreCase("Lava")) {
								showEffect(p.getLocation(), Effect.LAVADRIP);
							}

							if (s.equalsIgnoreCase("Coloured")) {
								showEffect(p.getLocation(), Effect.COLOURED_DUST);
							}

							if (s.equalsIgnoreCase("Music")) {
								showEffect(p.getLocation(), Effect.NOTE);
							}

							if (s.equalsIgnoreCase("Happy")) {
								showEffect(p.getLocation(), Effect.HAPPY_VILLAGER);
							}

							if (s.equalsIgnoreCase("Angry")) {
								showEffect(p.getLocation(), Effect.VILLAGER_THUNDERCLOUD);
							}

							if (s.equalsIgnoreCase("Smoke")) {
								showEffect(p.getLocation(), Effect.SMALL_SMOKE);
							}

							if (s.equalsIgnoreCase("Magic")) {
								showEffect(p.getLocation(), Effect.WITCH_MAGIC);
							}

							if (s.equalsIgnoreCase("Critical Attack")) {
								showEffect(p.getLocation(), Effect.CRIT);
							}

							if (s.equalsIgnoreCase("Magic Critical Attack")) {
								showEffect(p.getLocation(), Effect.MAGIC_CRIT);
							}
						}
					}
				}
			}
		}, 0, 1);
	}

	/**
	 * Returns true for every command, so Bukkit never prints a usage message. A sender who is not
	 * a player gets neither a menu nor a reply.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("et")) {
			if (sender instanceof Player) {
				gui((Player) sender);
			}
		}
		return true;
	}

	/**
	 * Maps player name to the trail label without colour codes. Nothing in this class removes
	 * entries, so a choice lasts until the plugin is unloaded.
	 */
	HashMap<String, String> selected = new HashMap<String, String>();

	@EventHandler
	public void click(InventoryClickEvent event) {
		// The menu is recognised only by its title. Any inventory with this exact white bold title
		// has its clicks cancelled, so items cannot be taken out.
		if (event.getInventory().getTitle().equalsIgnoreCase(ChatColor.WHITE.toString() + ChatColor.BOLD + "Elytra Trails")) {
			event.setCancelled(true);

			if (event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().hasDisplayName()) {
				// Stripping colour turns the white bold label back into the plain name, for
				// example "Flame", which the task and createItem compare ignoring case.
				String name = ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName());
				selected.put(event.getWhoClicked().getName(), name);
				// The close and reopen are scheduled for a later tick rather than done inside the
				// click handler. Reopening rebuilds the items, so the glow follows the new choice.
				Bukkit.getServer().getScheduler().runTask(this, new Runnable() {
					@Override
					public void run() {
						event.getWhoClicked().closeInventory();
						gui((Player) event.getWhoClicked());
					}
				});
			}
		}
	}

	public void showEffect(Location loc, Effect effect) {
		for (Player q : Bukkit.getOnlinePlayers()) {
			// Spigot's playEffect takes these as: id 1, data 0, spread 0.2 on each axis, speed 0,
			// 20 particles, and a view radius of 100 blocks.
			q.spigot().playEffect(loc, effect, 1, 0, 0.2f, 0.2f, 0.2f, 0, 20, 100);
		}
	}

	public void gui(Player p) {
		// addItem fills the first free slot, so the order of these calls sets the menu order.
		Inventory inv = Bukkit.createInventory(p, 54, ChatColor.WHITE.toString() + ChatColor.BOLD + "Elytra Trails");
		inv.addItem(createItem(p, Material.FIREWORK, "Firework Trail"));
		inv.addItem(createItem(p, Material.BLAZE_POWDER, "Flame"));
		inv.addItem(createItem(p, Material.BOOKSHELF, "Library"));
		inv.addItem(createItem(p, Material.WATER_BUCKET, "Water"));
		inv.addItem(createItem(p, Material.LAVA_BUCKET, "Lava"));
		inv.addItem(createItem(p, Material.REDSTONE, "Coloured"));
		inv.addItem(createItem(p, Material.JUKEBOX, "Music"));
		inv.addItem(createItem(p, Material.DIAMOND, "Happy"));
		inv.addItem(createItem(p, Material.DIRT, "Angry"));
		inv.addItem(createItem(p, Material.COAL, "Smoke"));
		inv.addItem(createItem(p, Material.CAULDRON_ITEM, "Magic"));
		inv.addItem(createItem(p, Material.IRON_AXE, "Critical Attack"));
		// REDSTONE also backs "Coloured", so these two items differ only in their names.
		inv.addItem(createItem(p, Material.REDSTONE, "Magic Critical Attack"));
		p.openInventory(inv);
	}

	public ItemStack createItem(Player p, Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.setDisplayName(ChatColor.WHITE.toString() + ChatColor.BOLD + name);

		item.setItemMeta(meta);

		// The hidden enchantment makes the currently selected trail glow
		if (selected.containsKey(p.getName())) {
			// The stored name is plain and the label here is plain too, so case is the only thing
			// the comparison ignores.
			if (selected.get(p.getName()).equalsIgnoreCase(name)) {
				item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
			}
		}

		return item;
	}
}
