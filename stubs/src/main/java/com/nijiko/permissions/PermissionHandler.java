// Stand-in for the Permissions plug-in's PermissionHandler: looks each node up in a plain file that lists,
// a line a player, the player's name and then the nodes the player has, e.g. "Ash PokemonGym.setleader".
package com.nijiko.permissions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;

public class PermissionHandler {
  private final File file;

  public PermissionHandler(File file) {
    this.file = file;
  }

  /** Read anew at each call, so edits count at once; no file grants nothing. Names and nodes ignore case. */
  public boolean has(Player player, String node) {
    List<String> lines;
    try {
      lines = Files.readAllLines(file.toPath());
    } catch (IOException e) {
      return false;
    }
    for (String line : lines) {
      List<String> words = Arrays.asList(line.trim().split("\\s+"));
      if (words.get(0).equalsIgnoreCase(player.getName())) {
        for (String granted : words.subList(1, words.size())) {
          if (granted.equalsIgnoreCase(node)) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
