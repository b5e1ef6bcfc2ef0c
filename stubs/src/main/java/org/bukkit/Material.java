// Stand-in for the Bukkit API's Material: the item and block types the plug-in names, with their ids.
package org.bukkit;

public enum Material {
  DIAMOND(264), MOB_SPAWNER(52), SIGN_POST(63), WALL_SIGN(68);

  private final int id;

  Material(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }
}
