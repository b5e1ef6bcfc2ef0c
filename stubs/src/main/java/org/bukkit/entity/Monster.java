// Stand-in for the Bukkit API's Monster: a creature with health that takes damage, dies at 0 and remembers its target.
package org.bukkit.entity;

public class Monster {
  private final String name;
  private int health;
  private Player target;

  public Monster(String name, int health) {
    this.name = name;
    this.health = health;
  }

  public String getName() {
    return name;
  }

  public int getHealth() {
    return health;
  }

  public boolean isDead() {
    return health <= 0;
  }

  public void damage(int amount) {
    if (isDead()) {
      return;
    }
    health = Math.max(0, health - amount);
    System.out.println("[" + name + "] health " + health + (isDead() ? ", dead" : ""));
  }

  public void setTarget(Player target) {
    this.target = target;
  }

  public Player getTarget() {
    return target;
  }
}
