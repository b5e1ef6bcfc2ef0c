// Stand-in for the Bukkit API's Server: one world, its players, the plug-ins and the scheduler.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
  private final World world;
  private final PluginManager pluginManager = new PluginManager(this);
  private final BukkitScheduler scheduler = new BukkitScheduler();
  private final Map<String, Player> players = new LinkedHashMap<String, Player>();

  public Server(World world) {
    this.world = world;
  }

  public World getWorld() {
    return world;
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }

  /** The player of that name, who joins at the spawn point on first use. */
  public Player getPlayer(String name) {
    return players.computeIfAbsent(name, n -> new Player(n, new Location(world, 0, 64, 0)));
  }

  /** Sends the message to everyone; the console shows it once. */
  public int broadcastMessage(String message) {
    System.out.println("[broadcast] " + ChatColor.stripColor(message));
    return players.size();
  }
}
