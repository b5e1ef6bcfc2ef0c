// Stand-in for the Minecraft server, the host's part only. Started in a server folder, it loads each jar in
// plugins/ through its plugin.yml, enables the plug-ins, registers their commands, hands events to their listeners
// and runs their scheduled tasks (20 ticks a second). It takes the console's commands and a player's actions from
// standard input:
//   /command args             the console (an operator named CONSOLE) types a command
//   op NAME                   the player becomes an operator
//   NAME /command args        the player types a command
//   NAME sign LINE1 LINE2 ... the player right-clicks a sign post with those lines
//   NAME wallsign LINE1 ...   the player right-clicks a wall sign with those lines
//   NAME give ID AMOUNT       the player gets that many items of the id, in stacks of 64 in the empty slots
//   NAME hit                  the player strikes every living creature
//   NAME die                  the player dies, and respawns at his or her next line
//   stop                      (or the end of the input) disables the plug-ins and exits
// Messages, broadcasts, drops, inventories, creatures and the log are printed to standard output.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
  private static final Logger log = Logger.getLogger("Minecraft");
  /** The damage of one strike. */
  private static final int STRIKE = 7;
  private final Server server;
  private final Map<String, RegisteredCommand> commands = new HashMap<String, RegisteredCommand>();
  /** The server console: an operator whose messages are printed. */
  private final CommandSender console = new CommandSender() {
    public void sendMessage(String message) {
      System.out.println("[to CONSOLE] " + ChatColor.stripColor(message));
    }

    public boolean isOp() {
      return true;
    }

    public String getName() {
      return "CONSOLE";
    }
  };

  private record RegisteredCommand(Command command, Plugin plugin) {
  }

  public ConsoleServer(Server server) {
    this.server = server;
  }

  public static void main(String[] args) throws Exception {
    logToStandardOutput();
    Properties properties = new Properties();
    File file = new File("server.properties");
    if (file.exists()) {
      try (Reader in = new FileReader(file)) {
        properties.load(in);
      }
    }
    boolean monsters = !properties.getProperty("spawn-monsters", "true").trim().equalsIgnoreCase("false");
    ConsoleServer console = new ConsoleServer(new Server(new World("world", monsters)));
    console.loadPlugins(new File("plugins"));
    console.run(new BufferedReader(new InputStreamReader(System.in)));
  }

  private static void logToStandardOutput() {
    System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
    Logger root = Logger.getLogger("");
    for (Handler handler : root.getHandlers()) {
      root.removeHandler(handler);
    }
    root.addHandler(new StreamHandler(System.out, new SimpleFormatter()) {
      @Override
      public synchronized void publish(LogRecord record) {
        super.publish(record);
        flush();
      }
    });
  }

  /** Loads every jar of the folder first, then enables them, so that each finds the others. */
  public void loadPlugins(File folder) {
    File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
    if (jars != null) {
      Arrays.sort(jars);
      for (File jar : jars) {
        try {
          load(jar);
        } catch (Exception e) {
          log.log(Level.SEVERE, "Could not load " + jar, e);
        }
      }
    }
    for (Plugin plugin : server.getPluginManager().getPlugins()) {
      log.info("Enabling " + plugin.getDescription().getFullName());
      server.getPluginManager().enablePlugin(plugin);
    }
  }

  private void load(File jar) throws Exception {
    Map<String, Object> yaml;
    try (JarFile file = new JarFile(jar); InputStream in = file.getInputStream(file.getEntry("plugin.yml"))) {
      yaml = new Yaml().load(in);
    }
    PluginDescriptionFile description = new PluginDescriptionFile(yaml);
    ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, ConsoleServer.class.getClassLoader());
    JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
    plugin.initialize(server, description);
    server.getPluginManager().addPlugin(plugin);
    for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
      Map<String, Object> settings = entry.getValue() == null ? Map.of() : entry.getValue();
      RegisteredCommand registered = new RegisteredCommand(new Command(entry.getKey(), String.valueOf(settings.getOrDefault("usage", ""))), plugin);
      commands.put(entry.getKey().toLowerCase(), registered);
      Object aliases = settings.get("aliases");
      for (Object alias : aliases instanceof List ? (List<?>) aliases : aliases == null ? List.of() : List.of(aliases)) {
        commands.put(alias.toString().toLowerCase(), registered);
      }
    }
  }

  /** Takes the input lines at each tick, then runs the tasks that are due, until stop or the end of the input. */
  public void run(BufferedReader input) throws InterruptedException {
    BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
    Thread reader = new Thread(() -> {
      try {
        for (String line = input.readLine(); line != null; line = input.readLine()) {
          lines.add(line.trim());
        }
      } catch (IOException e) {
        log.log(Level.WARNING, "Could not read the console", e);
      }
      lines.add("stop");
    });
    reader.setDaemon(true);
    reader.start();
    log.info("Done! Type: /command args, op NAME, NAME /command args, NAME sign LINE1 LINE2, NAME wallsign LINE1 LINE2, NAME give ID AMOUNT, NAME hit, NAME die, stop");
    while (true) {
      long tickEnd = System.currentTimeMillis() + 50;
      for (String line = lines.poll(); line != null; line = lines.poll()) {
        if (line.equals("stop")) {
          stop();
          return;
        }
        if (!line.isEmpty()) {
          handle(line.split("\\s+"));
        }
      }
      server.getScheduler().tick();
      Thread.sleep(Math.max(0, tickEnd - System.currentTimeMillis()));
    }
  }

  private void handle(String[] words) {
    if (words[0].startsWith("/")) {
      command(console, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
      return;
    }
    if (words[0].equals("op") && words.length == 2) {
      server.getPlayer(words[1]).setOp(true);
      log.info("Made " + words[1] + " a server operator");
      return;
    }
    Player player = server.getPlayer(words[0]);
    if (player.isDead()) {
      player.setDead(false);
      System.out.println("[" + player.getLocation() + "] " + player.getName() + " respawned");
    }
    String action = words.length > 1 ? words[1] : "";
    String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
    if (action.startsWith("/")) {
      command(player, action.substring(1), rest);
    } else if (action.equals("sign") || action.equals("wallsign")) {
      Block sign = new Block(new Location(server.getWorld(), 1, 64, 0), action.equals("sign") ? Material.SIGN_POST : Material.WALL_SIGN, new Sign(rest));
      server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
    } else if (action.equals("give") && rest.length == 2) {
      Inventory inventory = player.getInventory();
      int amount = Integer.parseInt(rest[1]);
      for (int slot = 0; slot < inventory.getSize() && amount > 0; slot++) {
        if (inventory.getItem(slot) == null) {
          ItemStack stack = new ItemStack(Material.DIAMOND, Math.min(64, amount));
          stack.setTypeId(Integer.parseInt(rest[0]));
          inventory.setItem(slot, stack);
          amount -= 64;
        }
      }
    } else if (action.equals("hit")) {
      for (Monster creature : server.getWorld().getLivingEntities()) {
        Player target = creature.getTarget();
        System.out.println("[" + creature.getName() + "] struck by " + player.getName() + ", targeting " + (target == null ? "nobody" : target.getName()));
        creature.damage(STRIKE);
      }
    } else if (action.equals("die")) {
      player.setDead(true);
      System.out.println("[" + player.getLocation() + "] " + player.getName() + " died");
    } else {
      log.info("Unknown input: " + String.join(" ", words));
    }
  }

  /** On false the sender gets the command's usage line; what the command throws, an error line and the log its trace. */
  private void command(CommandSender sender, String label, String[] args) {
    RegisteredCommand registered = commands.get(label.toLowerCase());
    if (registered == null) {
      sender.sendMessage("Unknown command. Type \"help\" for help.");
      return;
    }
    try {
      if (!registered.plugin().onCommand(sender, registered.command(), label, args) && !registered.command().getUsage().isEmpty()) {
        sender.sendMessage(registered.command().getUsage().replace("<command>", label));
      }
    } catch (Throwable t) {
      sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
      log.log(Level.SEVERE, "Exception in command /" + label + " of " + registered.plugin().getDescription().getFullName(), t);
    }
  }

  private void stop() {
    log.info("Stopping the server");
    PluginManager pluginManager = server.getPluginManager();
    for (Plugin plugin : pluginManager.getPlugins()) {
      pluginManager.disablePlugin(plugin);
    }
  }
}
