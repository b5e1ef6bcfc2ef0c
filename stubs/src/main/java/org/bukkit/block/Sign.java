// Stand-in for the Bukkit API's Sign: the four text lines of a sign.
package org.bukkit.block;

public class Sign {
  private final String[] lines;

  public Sign(String... lines) {
    this.lines = lines;
  }

  /** Lines past the written ones are empty. */
  public String getLine(int index) {
    return index < lines.length ? lines[index] : "";
  }
}
