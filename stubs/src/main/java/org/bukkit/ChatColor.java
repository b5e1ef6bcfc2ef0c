// Stand-in for the Bukkit API's ChatColor: the colours the plug-in writes into its messages.
package org.bukkit;

public enum ChatColor {
  AQUA('b'), BLUE('9'), GOLD('6'), GREEN('a'), RED('c'), YELLOW('e');

  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "\u00A7" + code;
  }

  /** The text without colour codes, as a console shows it. */
  public static String stripColor(String text) {
    return text.replaceAll("\u00A7.", "");
  }
}
