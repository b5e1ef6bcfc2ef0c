// Stand-in for the Bukkit API's Inventory: numbered slots, empty (null) until an item is put in.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
  private final String owner;
  private final int size;
  private final Map<Integer, ItemStack> slots = new HashMap<Integer, ItemStack>();

  public Inventory(String owner, int size) {
    this.owner = owner;
    this.size = size;
  }

  public int getSize() {
    return size;
  }

  public ItemStack getItem(int index) {
    return slots.get(index);
  }

  public void setItem(int index, ItemStack item) {
    slots.put(index, item);
    System.out.println("[inventory of " + owner + "] slot " + index + ": " + item);
  }
}
