// Stand-in for Bukkit's place in a world.
package org.bukkit;

public class Location {
}
