// Stand-in for the Bukkit API's ItemStack: an amount of one item type, by id.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
  private int typeId;
  private int amount;

  public ItemStack(Material type) {
    this(type, 1);
  }

  public ItemStack(Material type, int amount) {
    this.typeId = type.getId();
    this.amount = amount;
  }

  public void setTypeId(int typeId) {
    this.typeId = typeId;
  }

  public void setAmount(int amount) {
    this.amount = amount;
  }

  @Override
  public String toString() {
    return amount + " x item " + typeId;
  }
}
