/*
 * Handles right-clicks on signs for two features: a [PG] sign that pays the configured prize to a
 * player holding all eight gym badges, and [PGEF] signs that start an Elite Four fight by spawning
 * creatures at the sign. The fight's state is split between static fields here and PokemonGym's
 * gate, fighter and hardness. onPlayerInteract closes the gate and records the fighter before
 * spawning. WIN, which this class never calls itself, reopens the gate and records which leader
 * the player beat.
 */
package me.lormevia.PokemonGym;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class PlayerInteractListener extends PlayerListener {

  /**
   * Set by the constructor and used for broadcasts, including in WIN, so a listener must have been
   * built before WIN runs; being static, the last constructed instance is the one used.
   */
  private static PokemonGym plugin;
  Material awardMat;
  static Logger log = Logger.getLogger("Minecraft");
  public static Map<String,Boolean> listHasPrize = PokemonGym.hasPrize;

  static boolean allowFight = true;
  /**
   * Set when a fight starts and cleared by WIN for hardness 1 to 4; getFighter returns it.
   */
  static Player fightingPlayer = null;
  /**
   * Handles to the spawned opponents: hardness 1 fills spider, 2 both skeletons, 3 giant and 4 the
   * four monsters; this class never clears them.
   */
  public static Spider spider = null;
  public static Skeleton skeleton = null;
  public static Skeleton skeleton2 = null;
  public static Giant giant;
  public static Monster monster = null;
  public static Monster monster2 = null;
  public static Monster monster3 = null;
  public static Monster monster4 = null;
  public static ItemStack eliteAward = new ItemStack(Material.MOB_SPAWNER); // default award; its type is replaced by the configured elite prize
  /**
   * Overwritten on every right-click of any block by any player, so these hold the most recent
   * click rather than a particular fight's location.
   */
  public static Player player;
  public static Location loc;
  public static World world;

  public PlayerInteractListener(PokemonGym instance) {
    plugin = instance;
  }

  public void onPlayerInteract(PlayerInteractEvent event) {
    final Action action = event.getAction();

    // Left-clicks and clicks in the air are ignored entirely.
    if(action.equals(Action.RIGHT_CLICK_BLOCK)) {
      player = event.getPlayer();
      final Block block = event.getClickedBlock();
      loc = block.getLocation();
      world = loc.getWorld();
      // A one-diamond stack whose type is swapped for prizeID below, so each drop carries one
      // item.
      ItemStack item = new ItemStack(Material.DIAMOND, 1);
      if(block.getType() == Material.WALL_SIGN || block.getType() == Material.SIGN_POST) {
        final Sign sign = (Sign) block.getState();

        // Get the prize at the end of the gym
        if(sign.getLine(0).equals("[PG]") && SettingsFile.usePrize) {
          if(
              PokemonGym.checkHasBadge(player.getName(), 1) &&
              PokemonGym.checkHasBadge(player.getName(), 2) &&
              PokemonGym.checkHasBadge(player.getName(), 3) &&
              PokemonGym.checkHasBadge(player.getName(), 4) &&
              PokemonGym.checkHasBadge(player.getName(), 5) &&
              PokemonGym.checkHasBadge(player.getName(), 6) &&
              PokemonGym.checkHasBadge(player.getName(), 7) &&
              PokemonGym.checkHasBadge(player.getName(), 8))
          {
            // containsKey is checked first because get returns null for an unknown name, and
            // unboxing that null in the condition would throw NullPointerException.
            if(PokemonGym.hasPrize.containsKey(player.getName()) && PokemonGym.hasPrize.get(player.getName())) {
              player.sendMessage("[PokemonGym] You have already claimed a prize!");
              event.setCancelled(true);
              return;
            }

            item.setTypeId(SettingsFile.prizeID);
            // Drops the one-item stack prizeAmount times at the sign, so prizeAmount 5 gives five
            // single-item drops; zero or a negative amount drops nothing, while the messages and
            // the record still happen.
            for(int m=0;m<SettingsFile.prizeAmount;m++)
              world.dropItem(loc, item);
            plugin.getServer().broadcastMessage(ChatColor.GREEN + "[PokemonGym] " + player.getName() + " has just completed ALL 8 GYMS!!! Give him a round of applause!");
            player.sendMessage(ChatColor.BLUE + "[PokemonGym] Here are 5 diamonds to continue with on your journey!");
            player.sendMessage(ChatColor.BLUE + "[PokemonGym] Soon, I might challenge you with the Elite Four!");
            player.sendMessage(ChatColor.GOLD + "[PokemonGym] --------- To Be Continued ---------");
            PokemonGym.addToHashMap(9, player.getName(), true);
            event.setCancelled(true);
          }
          else {
            player.sendMessage(ChatColor.RED + "[PokemonGym] You haven't gotten all 8 Gym Badges! Come back when you have them all.");
            event.setCancelled(true);
          }
          return;
        }
        
        // A [PG] sign only reaches here when usePrize is false, so it gets this message too, as
        // does every sign not starting with [PGEF].
        if(!sign.getLine(0).equals("[PGEF]")) {
          player.sendMessage(ChatColor.RED + "[PokemonGym] The elite four has NOT been set up correctly!");
          return;
        }
        if(!SettingsFile.useEliteFour) {
          return;
        }
        
        // The gate is closed when a fight starts and reopened in WIN, so only one Elite Four fight
        // runs at a time. This check comes before the click changes anything of the fight.
        if(PokemonGym.getAllowTheFight() == false) {
          player.sendMessage(ChatColor.RED + "[PokemonGym] Someone is already challenging the elite four, please wait one moment...");
          return;
        }
        // The sign's second line must be a plain integer; anything else throws
        // NumberFormatException out of the handler. The hardness is stored before the refusals
        // below, so a refused click still changes it.
        PokemonGym.setTheHardness(Integer.parseInt(sign.getLine(1)));
        // Already beaten leaders are refused. This refusal, and the later ones, reopen the fight gate.
        if(PokemonGym.getTheHardness() == 1 && PokemonGym.hasElite1.containsKey(player.getName())) {
          player.sendMessage("[PokemonGym] You already have beaten this leader!");
          allowFight = true;
          PokemonGym.setAllowTheFight(true);
          return;
        }
        else if(PokemonGym.getTheHardness() == 2 && PokemonGym.hasElite2.containsKey(player.getName())) {
          player.sendMessage("[PokemonGym] You already have beaten this leader!");
          allowFight = true;
          PokemonGym.setAllowTheFight(true);
          return;
        }
        else if(PokemonGym.getTheHardness() == 3 && PokemonGym.hasElite3.containsKey(player.getName())) {
          player.sendMessage("[PokemonGym] You already have beaten this leader!");
          allowFight = true;
          PokemonGym.setAllowTheFight(true);
          return;
        }
        else if(PokemonGym.getTheHardness() == 4 && PokemonGym.hasElite4.containsKey(player.getName())) {
          player.sendMessage("[PokemonGym] You already have beaten this leader!");
          allowFight = true;
          PokemonGym.setAllowTheFight(true);
          return;
        }
        // Tested after the already-beaten checks, so a player without all badges who has beaten
        // that leader sees the already-beaten message instead.
        if(PokemonGym.hasAllBadges(player.getName()) == false) {
          player.sendMessage(ChatColor.RED + "[PokemonGym] You don't have all of the gym badges!");          
          allowFight = true;
          PokemonGym.setAllowTheFight(true);
          return;
        }
        // The fight needs spawned creatures, so it is refused when the sign's world disallows
        // monsters.
        if(world.getAllowMonsters() == false) {
          player.sendMessage(ChatColor.RED + "[PokemonGym] This server has monsterspawning turned off, to challenge the elite four, it needs to be on");
          log.warning("[PokemonGym] " + player.getName() + " tried to challenge the elite four, but mob spawning is off!!! So he/she couldn't!");
          allowFight = true;
          PokemonGym.setAllowTheFight(true);
          return;
        }
        else {
          int hardness = Integer.parseInt(sign.getLine(1));
          player.sendMessage(ChatColor.GREEN + "[PokemonGym] Ready, set, FIGHT Elite four leader #" + hardness);
          // The gate is closed and the fighter recorded before any creature spawns, so a second
          // click arriving now is turned away at the gate check.
          allowFight = false;
          PokemonGym.setAllowTheFight(false);
          fightingPlayer = player;
          PokemonGym.setTheFighter(player);
          PokemonGym.setTheHardness(hardness);
          // spawn pokemon
          if(PokemonGym.getTheHardness() == 1) {
            // All opponents spawn at the sign's block location; the casts rely on spawnCreature
            // returning the entity type asked for.
            spider = (Spider) world.spawnCreature(loc, CreatureType.SPIDER);
          }
          if(PokemonGym.getTheHardness() == 2) {
            skeleton = (Skeleton) world.spawnCreature(loc, CreatureType.SKELETON);
            skeleton2 = (Skeleton) world.spawnCreature(loc, CreatureType.SKELETON);
          }
          if(PokemonGym.getTheHardness() == 3) {
            giant = (Giant) world.spawnCreature(loc, CreatureType.GIANT);
          }
          if(PokemonGym.getTheHardness() == 4) {
            monster = (Monster) world.spawnCreature(loc, CreatureType.MONSTER);
            monster2 = (Monster) world.spawnCreature(loc, CreatureType.MONSTER);
            monster3 = (Monster) world.spawnCreature(loc, CreatureType.MONSTER);
            monster4 = (Monster) world.spawnCreature(loc, CreatureType.MONSTER);
          }
        }
      }
    }
  }
  /**
   * Returns the player in the current fight, or null when none has started or WIN has cleared it.
   */
  public static Player getFighter() {
    if(fightingPlayer != null) {
      return fightingPlayer;
    }
    return null;
  }
  /**
   * Takes the winner; it announces the win, reopens the gate before anything else, then marks the
   * leader matching the stored hardness as beaten for that player. Only leader 4 pays the elite
   * prize, which goes into the first empty inventory slot or is dropped at the player's feet.
   */
  public static void WIN(Player player, World world, Location loc) {
    player.sendMessage("[PokemonGym] You did it! You beat Elite Four Leader #" + PokemonGym.getTheHardness() + "!");
    plugin.getServer().broadcastMessage(ChatColor.GREEN + "[PokemonGym] " + player.getName() + " just beat Elite Four Leader #" + PokemonGym.getTheHardness() + "! Give him a round of applause!");
    PokemonGym.setAllowTheFight(true);
    // The hardness is read from PokemonGym, not passed in, so it must still hold the value set
    // when this fight started.
    if(PokemonGym.getTheHardness() == 1) {
      PokemonGym.hasElite1.put(player.getName(), true);
      PokemonGym.setTheFighter(null);
      fightingPlayer = null;
    }
    else
    if(PokemonGym.getTheHardness() == 2) {
      PokemonGym.hasElite2.put(player.getName(), true);
      PokemonGym.setTheFighter(null);
      fightingPlayer = null;
    }
    else
    if(PokemonGym.getTheHardness() == 3) {
      PokemonGym.hasElite3.put(player.getName(), true);
      PokemonGym.setTheFighter(null);
      fightingPlayer = null;
    }
    else
    if(PokemonGym.getTheHardness() == 4) {
      PokemonGym.hasElite4.put(player.getName(), true);
      PokemonGym.setTheFighter(null);
      fightingPlayer = null;
      // With elite prizes off, the method returns here.
      if(!SettingsFile.useElitePrize)
        return;
      PlayerInventory inventory = player.getInventory();
      // eliteAward is one shared stack, rewritten on each leader-4 win.
      eliteAward.setTypeId(SettingsFile.ePrizeID);
      // An out-of-range amount such as 0 or 100 becomes 1, and the setting itself is overwritten,
      // so later wins use 1 until the file is loaded again.
      if(SettingsFile.ePrizeAmount > 64 || SettingsFile.ePrizeAmount < 1) {
        log.warning("[PokemonGym] ERROR: In your config file, the elite prize amount is not between 1 and 64!");
        SettingsFile.ePrizeAmount = 1;
      }
      eliteAward.setAmount(SettingsFile.ePrizeAmount);
      // Places the award in the first slot whose item is null, or drops it when the last slot is taken too.
      for(int i=0;i<inventory.getSize();i++) {
        ItemStack STACK = inventory.getItem(i);
        if(STACK == null) {
          inventory.setItem(i, eliteAward);
          player.sendMessage("[PokemonGym] Here is a reward for your journey!");
          player.sendMessage("[PokemonGym] Now you can continue to battle monsters!");
          player.sendMessage("[PokemonGym] (Check your inventory)");
          break;
        }
        else if( i == inventory.getSize() - 1 ) {
          world.dropItem(player.getLocation(), eliteAward);
          break;
        }
      }
    }
  }
}
