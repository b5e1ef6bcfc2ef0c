// Stand-in for the Bukkit API's Block: a block of a type at a place, with its state (the sign's text).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
  private final Location location;
  private final Material type;
  private final Sign state;

  public Block(Location location, Material type, Sign state) {
    this.location = location;
    this.type = type;
    this.state = state;
  }

  public Location getLocation() {
    return location;
  }

  public Material getType() {
    return type;
  }

  public Sign getState() {
    return state;
  }
}
