// Stand-in for a Minecraft server: runs the plug-in on input lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Bukkit server;
	final Map<String, Player> players = new LinkedHashMap<>();
	final ArrayList<Listener> listeners = new ArrayList<>();
	final ArrayList<Runnable> tasks = new ArrayList<>(), later = new ArrayList<>();

	public static Bukkit getServer() {
		return server;
	}

	public static Bukkit getPluginManager() {
		return server;
	}

	public Bukkit getScheduler() {
		return this;
	}

	public static Iterable<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Delay and period are ignored: each task runs once per tick input line. In Bukkit, the task
	 * first waits delay server ticks and then repeats every period ticks.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
	}

	public void runTask(JavaPlugin plugin, Runnable task) {
		later.add(task);
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] w = in.nextLine().split(" ");
			Player p = w[0].equals("tick") || w[0].startsWith("/") ? null : server.players.computeIfAbsent(w[0], Player::new);
			String word = w[p == null ? 0 : 1], name = word.substring(1);
			if (word.equals("tick")) {
				server.tasks.forEach(Runnable::run);
				server.later.forEach(Runnable::run);
				server.later.clear();
			} else if (word.equals("glide")) {
				p.gliding = !p.gliding;
			} else if (word.equals("click")) {
				int slot = Integer.parseInt(w[2]);
				InventoryClickEvent event = new InventoryClickEvent(p, p.open, slot);
				for (Listener listener : server.listeners) {
					// Every @EventHandler method is called with the click event whatever its
					// parameter type, unlike Bukkit, which matches handlers to the event class.
					for (Method m : listener.getClass().getMethods()) {
						if (m.isAnnotationPresent(EventHandler.class)) {
							m.invoke(listener, event);
						}
					}
				}
				if (!event.isCancelled() && event.getCurrentItem() != null) {
					System.out.println(p.getName() + " takes " + slot);
					event.getInventory().items[slot] = null;
				}
			} else if (word.startsWith("/") && ((Map<?, ?>) yml.get("commands")).containsKey(name)) {
				plugin.onCommand(p == null ? new CommandSender() {} : p, new Command(name), name, new String[0]);
			}
		}
	}
}
