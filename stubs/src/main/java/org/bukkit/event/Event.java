// Stand-in for the Bukkit API's Event: the event types and priorities a listener is registered with.
package org.bukkit.event;

public class Event {
  public enum Type {
    PLAYER_INTERACT
  }

  public enum Priority {
    Normal
  }
}
