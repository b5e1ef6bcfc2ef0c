// Stand-in for the Bukkit API's PlayerListener: a plug-in overrides what it listens to.
package org.bukkit.event.player;

public class PlayerListener {
  public void onPlayerInteract(PlayerInteractEvent event) {
  }
}
