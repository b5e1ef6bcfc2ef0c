// Stand-in for the Bukkit API's Player: a named player at the spawn point with an inventory, who may be an op or dead.
package org.bukkit.entity;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
  private final String name;
  private final Location location;
  private final PlayerInventory inventory;
  private boolean op;
  private boolean dead;

  public Player(String name, Location location) {
    this.name = name;
    this.location = location;
    this.inventory = new PlayerInventory(name);
  }

  public String getName() {
    return name;
  }

  public void sendMessage(String message) {
    System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
  }

  public boolean isOp() {
    return op;
  }

  public void setOp(boolean op) {
    this.op = op;
  }

  public boolean isDead() {
    return dead;
  }

  public void setDead(boolean dead) {
    this.dead = dead;
  }

  public Location getLocation() {
    return location;
  }

  public PlayerInventory getInventory() {
    return inventory;
  }
}
