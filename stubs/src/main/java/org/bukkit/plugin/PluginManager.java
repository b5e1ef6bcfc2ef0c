// Stand-in for the Bukkit API's PluginManager: the loaded plug-ins and their listeners.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;

public class PluginManager {
  private static final Logger log = Logger.getLogger("Minecraft");
  private final Server server;
  private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
  private final List<Plugin> enabled = new ArrayList<Plugin>();
  private final Map<PlayerListener, Plugin> listeners = new LinkedHashMap<PlayerListener, Plugin>();

  public PluginManager(Server server) {
    this.server = server;
  }

  public void addPlugin(Plugin plugin) {
    plugins.put(plugin.getDescription().getName(), plugin);
  }

  public Plugin getPlugin(String name) {
    return plugins.get(name);
  }

  public Plugin[] getPlugins() {
    return plugins.values().toArray(new Plugin[0]);
  }

  public void enablePlugin(Plugin plugin) {
    enabled.add(plugin);
    try {
      plugin.onEnable();
    } catch (Throwable t) {
      log.log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName(), t);
    }
  }

  /** Calls onDisable once and drops the plug-in's listeners and tasks. */
  public void disablePlugin(Plugin plugin) {
    if (!enabled.remove(plugin)) {
      return;
    }
    listeners.values().removeIf(owner -> owner == plugin);
    server.getScheduler().cancelTasks(plugin);
    try {
      plugin.onDisable();
    } catch (Throwable t) {
      log.log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName(), t);
    }
  }

  /**
   * The type and priority are ignored in this stub, unlike Bukkit, where priority orders the
   * listeners and the type picks which events reach them; here every listener gets each
   * PlayerInteractEvent, in registration order.
   */
  public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, Plugin plugin) {
    listeners.put(listener, plugin);
  }

  /** Hands the event to each listener; what one throws is logged and the next still gets it. */
  public void callEvent(PlayerInteractEvent event) {
    for (Map.Entry<PlayerListener, Plugin> listener : new ArrayList<Map.Entry<PlayerListener, Plugin>>(listeners.entrySet())) {
      try {
        listener.getKey().onPlayerInteract(event);
      } catch (Throwable t) {
        log.log(Level.SEVERE, "Could not pass event PLAYER_INTERACT to " + listener.getValue().getDescription().getFullName(), t);
      }
    }
  }
}
