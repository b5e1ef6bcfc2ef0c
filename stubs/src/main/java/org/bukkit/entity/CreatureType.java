// Stand-in for the Bukkit API's CreatureType: the creatures the plug-in spawns, each with its full health.
package org.bukkit.entity;

public enum CreatureType {
  GIANT(30), MONSTER(20), SKELETON(20), SPIDER(16);

  private final int health;

  CreatureType(int health) {
    this.health = health;
  }

  /** A new creature of this type at full health. */
  public Monster create(String name) {
    switch (this) {
    case GIANT:
      return new Giant(name, health);
    case SKELETON:
      return new Skeleton(name, health);
    case SPIDER:
      return new Spider(name, health);
    default:
      return new Monster(name, health);
    }
  }
}
