package me.lormevia.PokemonGym;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class PokemonGym extends JavaPlugin {
	//Declare the variables and stuffs
	public static String hashMapPath = "plugins/PokemonGym/";
	public static Map<String, Boolean> hasBadge1; //This is the hashmap which is used to store who has what badge and who doesn't et cetera, there are a ton more variables that do the same thing
	public static Map<String, Boolean> hasBadge2;
	public static Map<String, Boolean> hasBadge3;
	public static Map<String, Boolean> hasBadge4;
	public static Map<String, Boolean> hasBadge5;
	public static Map<String, Boolean> hasBadge6;
	public static Map<String, Boolean> hasBadge7;
	public static Map<String, Boolean> hasBadge8;
	public static Map<String, Boolean> hasPrize;
	
	public static Map<String, Boolean> hasElite1;
	public static Map<String, Boolean> hasElite2;
	public static Map<String, Boolean> hasElite3;
	public static Map<String, Boolean> hasElite4;
	
	static Logger log = Logger.getLogger("Minecraft");
	static final String INTRO = "[PokemonGym] "; // this is here for shortness when sending messages to console
	GymHandler gym1,gym2,gym3,gym4,gym5,gym6,gym7, gym8; //the gym handler is where the gyms are created
	//see gymhandler.java to edit this
	public static boolean isPermsOn = false; //This is used as a check for permissions plugins
	public static PermissionHandler permissionHandler;
	final PlayerInteractListener playerInteractListener = new PlayerInteractListener(this);
	
	//Used to check who is fighting the elite four and what difficulty is right now
	static Player theFighter;
	static int theHardness;
	
	//used to weither or not to allow the fight
	public static boolean allowFight = true;
	
	
	public void onDisable() {
		//When the plugin disables, this is what happens
		//saving happens, many console messages etc. are sent
        log.info(INTRO + "Saving badges...");
        saveHashMap(hasBadge1, "hasBadge1");
        saveHashMap(hasBadge2, "hasBadge2");
        saveHashMap(hasBadge3, "hasBadge3");
        saveHashMap(hasBadge4, "hasBadge4");
        saveHashMap(hasBadge5, "hasBadge5");
        saveHashMap(hasBadge6, "hasBadge6");
        saveHashMap(hasBadge7, "hasBadge7");
        saveHashMap(hasBadge8, "hasBadge8");
        saveHashMap(hasPrize, "hasPrize");
        saveHashMap(hasElite1, "hasElite1");
        saveHashMap(hasElite2, "hasElite2");
        saveHashMap(hasElite3, "hasElite3");
        saveHashMap(hasElite4, "hasElite4");
        log.info(INTRO + "Badges saved sucessfully!");
        log.info(INTRO + "Saving settings to config file...");
        ConfigFile.reloadConfigFile();
        SettingsFile.reloadSettings();
        log.info(INTRO + "Settings saved sucessfully!");
        log.info(INTRO + getDescription().getName() + " v" + getDescription().getVersion() + " " + "by gymauthor" + " is now disabled!");
    }

    public void onEnable() {
    	//Now, when the plugin is enabled, this happens, and when the server starts... whatever
    	log.info(INTRO + getDescription().getName() + " v" + getDescription().getVersion() + " " + "by gymauthor" + " is now enabled!");
		ConfigFile.createConfigFile(); 
		//config file and settings file are them names that are so dumb but they get the job done, sorry for their names
		SettingsFile.createConfigFile();
        log.info(INTRO + "Loading badges...");
		log.info(INTRO + "Creating badge lists...");
		hasBadge1 = new HashMap<String, Boolean>(); //these statements are used to declare the maps
		hasBadge2 = new HashMap<String, Boolean>();
		hasBadge3 = new HashMap<String,Boolean>();
		hasBadge4 = new HashMap<String,Boolean>();
		hasBadge5 = new HashMap<String,Boolean>();
		hasBadge6 = new HashMap<String,Boolean>();
		hasBadge7 = new HashMap<String,Boolean>();
		hasBadge8 = new HashMap<String,Boolean>();
		hasPrize = new HashMap<String, Boolean>();
		hasElite1 = new HashMap<String, Boolean>();
		hasElite2 = new HashMap<String, Boolean>();
		hasElite3 = new HashMap<String, Boolean>();
		hasElite4 = new HashMap<String, Boolean>();
		
		log.info(INTRO + "Badge lists created sucessfuly!");
		log.info(INTRO + "Loading gyms...");
		gym1 = new GymHandler(1, ConfigFile.configgym1Name, ConfigFile.configgym1Leader, ConfigFile.configgym1Badge); //the first statement loads up the gyms
		gym2 = new GymHandler(2, ConfigFile.configgym2Name, ConfigFile.configgym2Leader, ConfigFile.configgym2Badge);
		gym3 = new GymHandler(3, ConfigFile.configgym3Name, ConfigFile.configgym3Leader, ConfigFile.configgym3Badge);
		gym4 = new GymHandler(4, ConfigFile.configgym4Name, ConfigFile.configgym4Leader, ConfigFile.configgym4Badge);
		gym5 = new GymHandler(5, ConfigFile.configgym5Name, ConfigFile.configgym5Leader, ConfigFile.configgym5Badge);
		gym6 = new GymHandler(6, ConfigFile.configgym6Name, ConfigFile.configgym6Leader, ConfigFile.configgym6Badge);
		gym7 = new GymHandler(7, ConfigFile.configgym7Name, ConfigFile.configgym7Leader, ConfigFile.configgym7Badge);
		gym8 = new GymHandler(8, ConfigFile.configgym8Name, ConfigFile.configgym8Leader, ConfigFile.configgym8Badge);
		log.info(INTRO + "Gyms loaded sucessfully");
		try { //this try statement is here so the plugin/server won't crash if the server has been reset
			hasBadge1 = (Map<String, Boolean>) loadHashMap("hasBadge1"); //these statements load the hashmaps
			hasBadge2 = (Map<String, Boolean>) loadHashMap("hasBadge2");
			hasBadge3 = (Map<String, Boolean>) loadHashMap("hasBadge3");
			hasBadge4 = (Map<String, Boolean>) loadHashMap("hasBadge4");
			hasBadge5 = (Map<String, Boolean>) loadHashMap("hasBadge5");
			hasBadge6 = (Map<String, Boolean>) loadHashMap("hasBadge6");
			hasBadge7 = (Map<String, Boolean>) loadHashMap("hasBadge7");
			hasBadge8 = (Map<String, Boolean>) loadHashMap("hasBadge8");
			hasPrize = (Map<String, Boolean>) loadHashMap("hasPrize");
			hasElite1 = (Map<String, Boolean>) loadHashMap("hasElite1");
			hasElite2 = (Map<String, Boolean>) loadHashMap("hasElite2");
			hasElite3 = (Map<String, Boolean>) loadHashMap("hasElite3");
			hasElite4 = (Map<String, Boolean>) loadHashMap("hasElite4");
		}
		catch(Exception e){ 
			//this error message is shown to the console if you cant load the hashmaps IE - it was server reset or the "PokemonGym" folder was deleted or you just made the plugin for the first time
			log.warning(INTRO + "An error occured while loading the hashmaps, if this is the first time you are using this plugin or the PokemonGym FOLDER got deleted, don't worry, this is normal");
		}
		makeFiles(); //after loading, so the saved badges are not overwritten
		log.info(INTRO + "Badges loaded sucessfully");
		setupPermissions(); // this sets up permissions
		PluginManager pm = this.getServer().getPluginManager(); //this sets up some of the events
		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerInteractListener, Event.Priority.Normal, this);
		BukkitScheduler sched = this.getServer().getScheduler();
			        sched.scheduleSyncRepeatingTask(this, new Runnable() { //this does the auto-saving
			            public void run() {
			            	if(SettingsFile.useSaving) {
			            		runSave(0);
			            	}
			           }
			        }, 60L, (SettingsFile.saveTime*60*20));
			        sched.scheduleSyncRepeatingTask(this, new Runnable() { //this checks every seccond weither or not to run the elite 4 stuff
			            public void run() {
			            	if(!allowFight) {
			            		runEliteBattle();
			            	}
			           }
			        }, 20L, 20L);
    }
        
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	//the CommandSender sender is the person (you) that ran the command
    	//cmd is the command that was run, for example /pg
    	//the String[] list/array is what follows the command
    	if(cmd.getName().equalsIgnoreCase("PokeGym") || cmd.getName().equalsIgnoreCase("PG")) {
	    	if (args == null || args.length == 0) {
	    		//for example, if the command was just /pg, there wasn't arguments (1,2,3 etc.)
	    		return false;
	    	}
	    	
	    	if (args.length >= 4) {
	    		//if too many arguments were defined after /pg
	    		return false;
	    	}
    		if (args[0].equalsIgnoreCase("getgymname")) { //this if statement was used to check up with a command
    			if(checkPermissions(sender, "PokemonGym.getname")) { //this checks permissions to see if the person can use the command
    				sender.sendMessage("[PokemonGym] The name for gym number " + Integer.parseInt(args[1]) + " is " + GymHandler.getGymName(Integer.parseInt(args[1]))); //this is used to send a message to the player
    			}
    			else {
    				sender.sendMessage(ChatColor.RED + "You do not have permission to do that!");
    			}
    			return true;
    		}
    		
    		if (args[0].equalsIgnoreCase("forcesave")) { //this if statement was used to check up with a command and perform an action
    			if(checkPermissions(sender, "PokemonGym.forcesave")) { //checks if the sender has "PokemonGym.forcesave"
    				runSave(0); //runs the save command
    			}
    			else {
    				sender.sendMessage(ChatColor.RED + "You do not have permission to do that!");
    			}
    			return true;
    		}
    		
    		if(args[0].equalsIgnoreCase("setelitegym")) {
    			checkPermissions(sender, "PokemonGym.setelitegym");
    		}
    		
    		if (args[0].equalsIgnoreCase("SetGymLeader")) { //this uses if statemets to check weither or not the sender used the correct command format (IE, /pg setgymleader 1 fire)
    			if (isPermsOn) { //if a permissions system is used, check perms, if not perms are on, check if the sender is Op
	    			if(checkPermissions(sender, "PokemonGym.setleader")) {
	    				GymHandler.setGymLeader(Integer.parseInt(args[1]), args[2]); //this is used to assign the gym to a different leader
	    				sender.sendMessage("Gym number " + Integer.parseInt(args[1]) + " set leader to " + args[2]); //sends text to sender
	    				return true;
	    			}
	    			else {
	    				sender.sendMessage("You do not have permission to do that!");
	    				return false;
	    			}
    			}
    			else if(sender.isOp()) { //if the person is op
    				GymHandler.setGymLeader(Integer.parseInt(args[1]), args[2]); //same as last time, changes gym leader
    				sender.sendMessage("[PokemonGym] Gym number " + Integer.parseInt(args[1]) + " set leader to " + args[2]); //and sends message to the sender
    				return true;
    			}
    			else {
    				sender.sendMessage("You do not have permissions to do that!");
    				return false;
    			}
    		}
    		
    		if (args[0].equalsIgnoreCase("help")) {
    			//this is used to send text to the CommandSender
    			sender.sendMessage(ChatColor.AQUA + "PokemonGym Help");
    			sender.sendMessage(ChatColor.GOLD + "--------------------------------------------");
    			sender.sendMessage(ChatColor.YELLOW + "/pg setgymleader [gym number (1-8)] [leader's username] -- sets the gym's leader");
    			sender.sendMessage(ChatColor.YELLOW + "/pg setgymname [gym number (1-8)] [name] -- sets the gym's name");
    			sender.sendMessage(ChatColor.YELLOW + "/pg setgymbadge [gym number (1-8)] [name] -- sets the badges name (thunder badge)");
    			sender.sendMessage(ChatColor.YELLOW + "/pg awardbadge [gym number(1-8)] [trainer name] -- awards the badge of the gym to the trainer]");
    			sender.sendMessage(ChatColor.YELLOW + "/pg checkbadges -- tells you what badges you have");
    			sender.sendMessage(ChatColor.YELLOW + "/pg getgymname [gym number (1-8)] -- tells you the name of the gym"); 
    			sender.sendMessage(ChatColor.GOLD + "--------------------------------------------");
    			return true;
    		}
    		if (args[0].equalsIgnoreCase("SetGymName")) { //same kind of check as earlier
    			if (isPermsOn) {
    				if(checkPermissions(sender, "PokemonGym.setName")) { //same as permissions check from earlier
    					GymHandler.setGymName(Integer.parseInt(args[1]), args[2]); //this sets the gym name thru code
    					sender.sendMessage("[PokemonGym] The name for gym number " + Integer.parseInt(args[1]) + " was set to " + args[2]); //and send a message to sender
    					return true;
    				}
    				else {
    					sender.sendMessage("You do not have permission to do that!");
    					return false;
    				}
    			}
    			else if (sender.isOp()) {
    				GymHandler.setGymName(Integer.parseInt(args[1]), args[2]); //same stuff as earlier to set the name and send message
    				sender.sendMessage("[PokemonGym] The name for gym number " + Integer.parseInt(args[1]) + " was set to " + args[2]);
    				return true;
    			}
    			else {
    				sender.sendMessage("You do not have permission to do that!");
    				return false;
    			}
    		}
    		if(args[0].equalsIgnoreCase("SetGymBadge")) {
    			if(isPermsOn) {
    				if(checkPermissions(sender, "PokemonGym.setBadge")) { //same as previous commands
    					GymHandler.setGymBadge(Integer.parseInt(args[1]), args[2]); //the difference now, is that this sets the badge of the gym
    					sender.sendMessage("[PokemonGym] The badge name for gym: " + GymHandler.getGymName(Integer.parseInt(args[1])) + " was set to: " + args[2]);
    					return true;
    				}
    				else {
    					sender.sendMessage("You do not have permission to do that!");
    					return false;
    				}
    			}
    			else if(sender.isOp()) { //this is the same as earlier then too
    				GymHandler.setGymBadge(Integer.parseInt(args[1]), args[2]); //same and send message
    				sender.sendMessage("[PokemonGym] The badge name for gym: " + GymHandler.getGymName(Integer.parseInt(args[1])) + " was set to: " + args[2]);
    				return true;
    			}
    			else {
    				sender.sendMessage("You do not have permission to do that!");
    			}
    		}
    		if (args[0].equalsIgnoreCase("AwardBadge")) {
    			if(GymHandler.checkGymLeader(sender.getName())) {
    				getServer().broadcastMessage(ChatColor.GREEN + "[PokemonGym] " + args[2] + " just beat " + GymHandler.getGymLeader(Integer.parseInt(args[1])) + " and has earned the " + GymHandler.getGymBadge(Integer.parseInt(args[1]))); //this just announces to the server that a person got a badge
    				earnBadge(args[2], Integer.parseInt(args[1])); //this gives the person a badge IE adds it to the hashmap
    			}
    			else {
    				sender.sendMessage("[PokemonGym] You cant do that! You arent a gym leader!"); 
    				return false;
    			}
    		}
    		if(args[0].equalsIgnoreCase("checkbadges")) {
    			//the variables below will determine weither a player has a badge for that gym number
    			String has1 = "no"; 
    			String has2 = "no";
    			String has3 = "no";
    			String has4 = "no";
    			String has5 = "no";
    			String has6 = "no";
    			String has7 = "no";
    			String has8 = "no";
    			if(hasBadge1.containsKey(sender.getName())) { //checks if the player's badge is in the hash map (IE check)
    				Object key = hasBadge1.get(sender.getName()); //this gets the badge from the hashmap
    				if(key.equals(true)){ //if the badge is equaled to true...
    					has1 = "yes";
    				}
    			}
    			if(hasBadge2.containsKey(sender.getName())) { //See above for explanation
    				Object key = hasBadge2.get(sender.getName());
    				if(key.equals(true)){
    					has2 = "yes";
    				}
    			}
    			if(hasBadge3.containsKey(sender.getName())) {
    				Object key = hasBadge3.get(sender.getName());
    				if(key.equals(true)){
    					has3 = "yes";
    				}
    			}
    			if(hasBadge4.containsKey(sender.getName())) {
    				Object key = hasBadge4.get(sender.getName());
    				if(key.equals(true)){
    					has4 = "yes";
    				}
    			}
    			if(hasBadge5.containsKey(sender.getName())) {
    				Object key = hasBadge5.get(sender.getName());
    				if(key.equals(true)){
    					has5 = "yes";
    				}
    			}
    			if(hasBadge6.containsKey(sender.getName())) {
    				Object key = hasBadge6.get(sender.getName());
    				if(key.equals(true)){
    					has6 = "yes";
    				}
    			}
    			if(hasBadge7.containsKey(sender.getName())) {
    				Object key = hasBadge7.get(sender.getName());
    				if(key.equals(true)){
    					has7 = "yes";
    				}
    			}
    			if(hasBadge8.containsKey(sender.getName())) {
    				Object key = hasBadge8.get(sender.getName());
    				if(key.equals(true)){
    					has8 = "yes";
    				}
    			}
    			if(has1.equals("no") && has2.equals("no") && has3.equals("no") && has4.equals("no") && has5.equals("no") && has6.equals("no") && has7.equals("no") && has8.equals("no")) {
    				sender.sendMessage(ChatColor.GOLD + "[PokemonGym] " + "You have no badges!"); //if the person has no badges, send message
    				return true;
    			}
    			sender.sendMessage(ChatColor.GOLD + "[PokemonGym] " + "Badges: " + GymHandler.getGymBadge(1) + "=" + has1 + " " + GymHandler.getGymBadge(2) + "=" + has2 + " " + GymHandler.getGymBadge(3) + "=" + has3 + " " + GymHandler.getGymBadge(4) + "=" + has4 + " " + GymHandler.getGymBadge(5) + "=" + has5 + " " + GymHandler.getGymBadge(6) + "=" + has6 + " " + GymHandler.getGymBadge(7) + "=" + has7 + " " + GymHandler.getGymBadge(8) + "=" + has8);
    			return true;
    		}
    	}
    	else {
    		//any other command only knows "awardallbadges"
    		if (args[0].equalsIgnoreCase("awardallbadges")) {
    			if(GymHandler.checkGymLeader(sender.getName())) {
    				getServer().broadcastMessage(ChatColor.GREEN + "[PokemonGym] " + args[2] + " just beat " + GymHandler.getGymLeader(Integer.parseInt(args[1])) + " and has earned the " + GymHandler.getGymBadge(Integer.parseInt(args[1])));
    				for (int i = 1; i < 9; i++) { //gives the trainer all eight badges
    					earnBadge(args[2], i);
    				}
    				return false;
    			}
    			sender.sendMessage("[PokemonGym] You cant do that! You arent a gym leader!");
    			return false;
    		}
    		return false;
    	}
		return true;
    	} 

    private void setupPermissions() {
        if (permissionHandler != null) {
            return;
        }
        
        Plugin permissionsPlugin = this.getServer().getPluginManager().getPlugin("Permissions");
        
        if (permissionsPlugin == null) {
            log.warning("Permission system not detected, defaulting to OP");
            isPermsOn = false;
            return;
        }
        
        permissionHandler = ((Permissions) permissionsPlugin).getHandler();
        log.info("Found and will use plugin "+((Permissions)permissionsPlugin).getDescription().getFullName());
        isPermsOn = true;
    }
    public static boolean checkPermissions(CommandSender player, String node) { //checks a permission node, the elite gym node is always denied
        if (node.equals("PokemonGym.setelitegym")) {
        	return false;
        }
        if (permissionHandler == null || !(player instanceof Player)) { //no permission system, or the console, so only ops are allowed
        	return player.isOp();
        }
        if (permissionHandler.has((Player) player,node)) {
        return true;
        }
    	return false;
    }
    
    public static void earnBadge(String player, int gymNumber) {
    	addToHashMap(gymNumber, player, true);
    }
    public static void addToHashMap(int hashNumber, String player, boolean value) {
    	switch(hashNumber) { //this is the hash number 1-9
    	case 1:
    		hasBadge1.put(player, value); //the put method in the hash map class adds something in there
    		break;
    	case 2:
    		hasBadge2.put(player, value);
    		break;
    	case 3:
    		hasBadge3.put(player, value);
    		break;
    	case 4:
    		hasBadge4.put(player, value);
    		break;
    	case 5:
    		hasBadge5.put(player, value);
    		break;
    	case 6:
    		hasBadge6.put(player, value);
    		break;
    	case 7:
    		hasBadge7.put(player, value);
    		break;
    	case 8:
    		hasBadge8.put(player, value);
    		break;
    	case 9:
    		hasPrize.put(player, value);
    		break;
    	}
    }
    public static boolean checkHasBadge(String player, int hashNumber) {
    	//this method checks if the player has a badge or not
    	switch(hashNumber){
    		//all of the below (till case:8) creates a hashmap fetcher thing and runs a boolean check
    		//read case 1 (below) for explanation on how it works
    	case 1:
    		if(!hasBadge1.containsKey(player)) {
    			return false; //checks if the given player is in the hashmap
    		}
    		Object key = hasBadge1.get(player);
    		if(key.equals(true)) { //checks if the person has the badge
    			return true; //boolean check ^^^
    		}
    	case 2:
    		if(!hasBadge2.containsKey(player)) {
    			return false;
    		}
    		Object key2 = hasBadge2.get(player);
    		if(key2.equals(true)) {
    			return true;
    		}
    	case 3:
    		if(!hasBadge3.containsKey(player)) {
    			return false;
    		}
    		Object key3 = hasBadge3.get(player);
    		if(key3.equals(true)) {
    			return true;
    		}
    	case 4:
    		if(!hasBadge4.containsKey(player)) {
    			return false;
    		}
    		Object key4 = hasBadge4.get(player);
    		if(key4.equals(true)) {
    			return true;
    		}
    	case 5:
    		if(!hasBadge5.containsKey(player)) {
    			return false;
    		}
    		Object key5 = hasBadge5.get(player);
    		if(key5.equals(true)) {
    			return true;
    		}
    	case 6:
    		if(!hasBadge6.containsKey(player)) {
    			return false;
    		}
    		Object key6 = hasBadge6.get(player);
    		if(key6.equals(true)) {
    			return true;
    		}
    	case 7:
    		if(!hasBadge7.containsKey(player)) {
    			return false;
    		}
    		Object key7 = hasBadge7.get(player);
    		if(key7.equals(true)) {
    			return true;
    		}
    	case 8:
    		if(!hasBadge8.containsKey(player)) {
    			return false;
    		}
    		Object key8 = hasBadge8.get(player);
    		if(key8.equals(true)) {
    			return true;
    		}
    	case 9:
    		if(!hasPrize.containsKey(player)) {
    			return false;
    		}
    		Object key9 = hasPrize.get(player);
    		if(key9.equals(true)) {
    			return true;
    		}
    	}
    	return false;
    }
    
    public static void saveHashMap(Object obj, String hashMapName) {
    	try{
    		//any error while writing the file is printed to the console
    		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(hashMapPath + hashMapName + ".bin")); //another string operation, adds a directory member (path) and a name then adds the .bin extension
    		oos.writeObject(obj); //this just writes an object like you'd think
    		oos.flush();
    		oos.close();
    	}catch(Exception e){e.printStackTrace();} //sends the error message
    }
    public static  Object loadHashMap(String hashMapName) throws Exception {
    	ObjectInputStream ois = new ObjectInputStream(new FileInputStream(hashMapPath + hashMapName + ".bin"));//another string operation, adds a directory member (path) and a name then adds the .bin extension
    	Object result = ois.readObject(); //reads the saved map
    	ois.close();
    	return result;
    }
	public void makeFiles() { //makes the files
		try { //another try-catch bit
	        File hashFile = new File(hashMapPath + "hasBadge1.bin"); //this looks at where the file should be, the path + hasbadge1.bin
	        if (!hashFile.exists()) { //if the file doesn't exist,
	            hashFile.createNewFile(); //create it
	        }
	        File hashFile2 = new File(hashMapPath + "hasBadge2.bin");
	        if (!hashFile2.exists()) {
	        	hashFile2.createNewFile();
	        }
	        File hashFile3 = new File(hashMapPath + "hasBadge3.bin");
	        if (!hashFile3.exists()) {
	        	hashFile3.createNewFile();
	        }
	        File hashFile4 = new File(hashMapPath + "hasBadge4.bin");
	        if (!hashFile4.exists()) {
	        	hashFile4.createNewFile();
	        }
	        File hashFile5 = new File(hashMapPath + "hasBadge5.bin");
	        if (!hashFile5.exists()) {
	        	hashFile5.createNewFile();
	        }
	        File hashFile6 = new File(hashMapPath + "hasBadge6.bin");
	        if (!hashFile6.exists()) {
	        	hashFile6.createNewFile();
	        }
	        File hashFile7 = new File(hashMapPath + "hasBadge7.bin");
	        if (!hashFile7.exists()) {
	        	hashFile7.createNewFile();
	        }
	        File hashFile8 = new File(hashMapPath + "hasBadge8.bin");
	        if (!hashFile8.exists()) {
	        	hashFile8.createNewFile();
	        }
	        File hashFilePrize = new File(hashMapPath + "hasPrize.bin");
	        if (!hashFilePrize.exists()) {
	        	hashFilePrize.createNewFile();
	        }
	        File hashFileE1 = new File(hashMapPath + "hasElite1.bin");
	        if (!hashFileE1.exists()) {
	        	hashFileE1.createNewFile();
	        }
	        File hashFileE2 = new File(hashMapPath + "hasElite2.bin");
	        if (!hashFileE2.exists()) {
	        	hashFileE2.createNewFile();
	        }
	        File hashFileE3 = new File(hashMapPath + "hasElite3.bin");
	        if (!hashFileE3.exists()) {
	        	hashFileE3.createNewFile();
	        }
	        File hashFileE4 = new File(hashMapPath + "hasElite4.bin");
	        if (!hashFileE4.exists()) {
	        	hashFileE4.createNewFile();
	        }
	        runSave(1);
		}
		catch(IOException e) { //here's the second part of that try-catch thing, this is the catch bit
			//if there is an IOException thrown while creating the files and saving the files to the HDD, this part will run
			log.warning(INTRO + "ERROR IN MAKING FILES! NOW DISABLING!"); //sends a message
			getServer().getPluginManager().disablePlugin(this); //disables the plugin
			e.printStackTrace(); //yeah, sends the error message to the console
		}
	}
	public void runSave(int num) {
		log.info(INTRO + "Saving badges...");
		//this saves all the badges into files to keep 'em forever
		//EDIT WHEN ADDING SETTINGS OR BADGES!
		getServer().broadcastMessage(ChatColor.BLUE + INTRO + "Now saving badges and settings...");
		saveHashMap(hasBadge1, "hasBadge1");
		saveHashMap(hasBadge2, "hasBadge2");
		saveHashMap(hasBadge3, "hasBadge3");
		saveHashMap(hasBadge4, "hasBadge4");
		saveHashMap(hasBadge5, "hasBadge5");
		saveHashMap(hasBadge6, "hasBadge6");
		saveHashMap(hasBadge7, "hasBadge7");
		saveHashMap(hasBadge8, "hasBadge8");
		saveHashMap(hasPrize, "hasPrize");
		saveHashMap(hasElite1, "hasElite1");
		saveHashMap(hasElite2, "hasElite2");
		saveHashMap(hasElite3, "hasElite3");
		saveHashMap(hasElite4, "hasElite4");
		log.info(INTRO + "Badges saved sucessfully!");
		if(num == 0) { //num 0 also saves the settings
			log.info(INTRO + "Saving settings to config file...");
			ConfigFile.reloadConfigFile(); //saves the settings to file
			log.info(INTRO + "Settings saved sucessfully!");
		}
		getServer().broadcastMessage(ChatColor.BLUE + INTRO + "Save complete!");
	}
	

	public static boolean hasAllBadges(String playerName) {
		String has1 = "no"; 
		String has2 = "no";
		String has3 = "no";
		String has4 = "no";
		String has5 = "no";
		String has6 = "no";
		String has7 = "no";
		String has8 = "no";
		if(hasBadge1.containsKey(playerName)) {
			Object key = hasBadge1.get(playerName);
			if(key.equals(true)){
				has1 = "yes";
			}
		}
		if(hasBadge2.containsKey(playerName)) {
			Object key = hasBadge2.get(playerName);
			if(key.equals(true)){
				has2 = "yes";
			}
		}
		if(hasBadge3.containsKey(playerName)) {
			Object key = hasBadge3.get(playerName);
			if(key.equals(true)){
				has3 = "yes";
			}
		}
		if(hasBadge4.containsKey(playerName)) {
			Object key = hasBadge4.get(playerName);
			if(key.equals(true)){
				has4 = "yes";
			}
		}
		if(hasBadge5.containsKey(playerName)) {
			Object key = hasBadge5.get(playerName);
			if(key.equals(true)){
				has5 = "yes";
			}
		}
		if(hasBadge6.containsKey(playerName)) {
			Object key = hasBadge6.get(playerName);
			if(key.equals(true)){
				has6 = "yes";
			}
		}
		if(hasBadge7.containsKey(playerName)) {
			Object key = hasBadge7.get(playerName);
			if(key.equals(true)){
				has7 = "yes";
			}
		}
		if(hasBadge8.containsKey(playerName)) {
			Object key = hasBadge8.get(playerName);
			if(key.equals(true)){
				has8 = "yes";
			}
		}
		if(has1.equals("yes") && has2.equals("yes") && has3.equals("yes") && has4.equals("yes") && has5.equals("yes") && has6.equals("yes") && has7.equals("yes") && has8.equals("yes")) {
			return true; //if a player has all of the badges, return true, else return false
		}
		return false;
	}
	
	public static void setTheFighter(Player setter) {
		theFighter = setter;
	}
	
	public static void setTheHardness(int hardSet) {
		theHardness = hardSet;
	}
	public static Player getTheFighter() {
		return theFighter;
	}
	public static int getTheHardness() {
		return theHardness;
	}
	public static void setAllowTheFight(Boolean setFight) {
		allowFight = setFight;
	}
	public static Boolean getAllowTheFight() {
		return allowFight;
	}
	public void runEliteBattle() {
		if(theHardness == 1) { //if the hardness is 1, run this stuff
			PlayerInteractListener.spider.setTarget(theFighter); //make the mob target the player
			if(theFighter.isDead()) { //if the player is dead...
				PlayerInteractListener.spider.damage(20); //kill the mob so the person can try again
				theFighter.sendMessage(INTRO + "Awe, you lost the battle! Try again!");
				getServer().broadcastMessage(INTRO + "Unfortunately, " + theFighter.getName() + " has tried but failed to beat the elite four");
				PokemonGym.setTheFighter(null);
				PokemonGym.setAllowTheFight(true); //allow another fight to happen
			}
			else if(PlayerInteractListener.spider.isDead()) { //if the mob is dead...
				PlayerInteractListener.WIN(theFighter, theFighter.getLocation().getWorld(), theFighter.getLocation());
				PokemonGym.setAllowTheFight(true); //allow another fight to happen
			}
			else {
				PlayerInteractListener.spider.setTarget(theFighter); //make sure the mob is targetting the player (fail safe)
			}
		}
		else if(theHardness == 2) {
			PlayerInteractListener.skeleton.setTarget(theFighter); //makes mob target the person
			PlayerInteractListener.skeleton2.setTarget(theFighter);
			
			if(theFighter.isDead()) {
				PlayerInteractListener.skeleton.damage(20);
				PlayerInteractListener.skeleton2.damage(20);
				theFighter.sendMessage("[PokemonGym] Awe, you lost the battle! Try again!");
				getServer().broadcastMessage(INTRO + "Unfortunately, " + theFighter.getName() + " has tried but failed to beat the elite four");
				PokemonGym.setTheFighter(null);
				PokemonGym.setAllowTheFight(true);
			}
			else if(PlayerInteractListener.skeleton.isDead() && PlayerInteractListener.skeleton2.isDead()) {
				PlayerInteractListener.WIN(theFighter, theFighter.getLocation().getWorld(), theFighter.getLocation());
				PokemonGym.setAllowTheFight(true);
			}
			else {
				PlayerInteractListener.skeleton.setTarget(theFighter);
				PlayerInteractListener.skeleton2.setTarget(theFighter);
			}
		}
		else if (theHardness == 3) {
			PlayerInteractListener.giant.setTarget(theFighter);
			
			if(theFighter.isDead()) {
				PlayerInteractListener.giant.damage(30);
				theFighter.sendMessage(INTRO + "Awe, you lost the battle! Try again!");
				getServer().broadcastMessage(INTRO + "Unfortunately, " + theFighter.getName() + " has tried but failed to beat the elite four");
				PokemonGym.setTheFighter(null);
				PokemonGym.setAllowTheFight(true);
			}
			else if(PlayerInteractListener.giant.isDead()) {
				PlayerInteractListener.WIN(theFighter, theFighter.getLocation().getWorld(), theFighter.getLocation());
				PokemonGym.setAllowTheFight(true);
			}
			else {
				PlayerInteractListener.giant.setTarget(theFighter);
			}
		}
		else if (theHardness == 4) {
			if(theFighter.isDead()) {
				PlayerInteractListener.monster.damage(PlayerInteractListener.monster.getHealth());
				PlayerInteractListener.monster2.damage(PlayerInteractListener.monster2.getHealth());
				PlayerInteractListener.monster3.damage(PlayerInteractListener.monster3.getHealth());
				PlayerInteractListener.monster4.damage(PlayerInteractListener.monster4.getHealth());
				theFighter.sendMessage(INTRO + "Awe, you lost the battle! Try again!");
				getServer().broadcastMessage(INTRO + "Unfortunately, " + theFighter.getName() + " has tried but failed to beat the elite four");
				PokemonGym.setTheFighter(null);
				PokemonGym.setAllowTheFight(true);
			}
			else if(PlayerInteractListener.monster.isDead() && PlayerInteractListener.monster2.isDead() && PlayerInteractListener.monster3.isDead() && PlayerInteractListener.monster4.isDead()) {
				PlayerInteractListener.WIN(theFighter, theFighter.getLocation().getWorld(), theFighter.getLocation());
				PokemonGym.setAllowTheFight(true);
			}
			else {
				PlayerInteractListener.monster.setTarget(theFighter);
				PlayerInteractListener.monster2.setTarget(theFighter);
				PlayerInteractListener.monster3.setTarget(theFighter);
				PlayerInteractListener.monster4.setTarget(theFighter);
			}
		}
	}
}
