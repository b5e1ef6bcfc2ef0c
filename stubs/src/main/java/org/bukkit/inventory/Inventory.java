// Stand-in for the Bukkit API's Inventory: numbered slots from 0 to size - 1, empty (null) until an item is put in.
package org.bukkit.inventory;

public class Inventory {
  private final String owner;
  private final ItemStack[] slots;

  public Inventory(String owner, int size) {
    this.owner = owner;
    this.slots = new ItemStack[size];
  }

  public int getSize() {
    return slots.length;
  }

  /** A slot past the last one throws ArrayIndexOutOfBoundsException. */
  public ItemStack getItem(int index) {
    return slots[index];
  }

  public void setItem(int index, ItemStack item) {
    slots[index] = item;
    System.out.println("[inventory of " + owner + "] slot " + index + ": " + item);
  }
}
