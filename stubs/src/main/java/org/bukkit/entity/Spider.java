// Stand-in for the Bukkit API's Spider.
package org.bukkit.entity;

public class Spider extends Monster {
  public Spider(String name, int health) {
    super(name, health);
  }
}
