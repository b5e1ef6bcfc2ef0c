// Stand-in for the Bukkit API's Giant.
package org.bukkit.entity;

public class Giant extends Monster {
  public Giant(String name, int health) {
    super(name, health);
  }
}
