// Stand-in for the Bukkit API's BukkitScheduler: repeating tasks, run by the server's ticks (20 a second).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
  private static final Logger log = Logger.getLogger("Minecraft");
  private final List<Task> tasks = new ArrayList<Task>();
  private long currentTick;

  private static class Task {
    final Plugin plugin;
    final Runnable runnable;
    final long period;
    long nextTick;

    Task(Plugin plugin, Runnable runnable, long nextTick, long period) {
      this.plugin = plugin;
      this.runnable = runnable;
      this.nextTick = nextTick;
      this.period = period;
    }
  }

  /** Runs the task on the server thread delay ticks from now, then every period ticks; returns its id. */
  public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
    tasks.add(new Task(plugin, task, currentTick + delay, Math.max(1, period)));
    return tasks.size();
  }

  public void cancelTasks(Plugin plugin) {
    tasks.removeIf(task -> task.plugin == plugin);
  }

  /** One tick: runs the tasks that are due, logging what one throws and going on. */
  public void tick() {
    currentTick++;
    for (Task task : new ArrayList<Task>(tasks)) {
      if (task.nextTick <= currentTick) {
        task.nextTick += task.period;
        try {
          task.runnable.run();
        } catch (Throwable t) {
          log.log(Level.WARNING, "Task of " + task.plugin.getDescription().getFullName() + " generated an exception", t);
        }
      }
    }
  }
}
