// Stand-in for the Bukkit API's World: drops items, spawns creatures and keeps the living ones.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Monster;
import org.bukkit.inventory.ItemStack;

/**
 * Living entities here are only the creatures this class spawned, never players, unlike Bukkit,
 * whose getLivingEntities also lists players.
 */
public class World {
  private final String name;
  private final boolean allowMonsters;
  private final List<Monster> creatures = new ArrayList<Monster>();

  public World(String name, boolean allowMonsters) {
    this.name = name;
    this.allowMonsters = allowMonsters;
  }

  public String getName() {
    return name;
  }

  public boolean getAllowMonsters() {
    return allowMonsters;
  }

  public void dropItem(Location location, ItemStack item) {
    System.out.println("[" + location + "] dropped " + item);
  }

  public Monster spawnCreature(Location location, CreatureType type) {
    Monster creature = type.create(type + "#" + (creatures.size() + 1));
    creatures.add(creature);
    System.out.println("[" + location + "] spawned " + creature.getName() + " with health " + creature.getHealth());
    return creature;
  }

  /** The creatures that are still alive. */
  public List<Monster> getLivingEntities() {
    List<Monster> living = new ArrayList<Monster>();
    for (Monster creature : creatures) {
      if (!creature.isDead()) {
        living.add(creature);
      }
    }
    return living;
  }
}
