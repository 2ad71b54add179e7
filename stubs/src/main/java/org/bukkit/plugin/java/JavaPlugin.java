// Stand-in for Bukkit's plug-in base, which the server creates and enables.
package org.bukkit.plugin.java;

import org.bukkit.command.CommandExecutor;

public abstract class JavaPlugin implements CommandExecutor {
	public void onEnable() {
	}
}
