package me.lormevia.PokemonGym;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

public class ConfigFile {
	static String mainDirectory = "plugins/PokemonGym";

	static File PokeGym = new File(mainDirectory + File.separator + "PokemonGym.properties");
	static Properties prop = new Properties();

	public static String configgym1Name;
	public static String configgym1Leader;
	public static String configgym1Badge;

	public static String configgym2Name;
	public static String configgym2Leader;
	public static String configgym2Badge;

	public static String configgym3Name;
	public static String configgym3Leader;
	public static String configgym3Badge;

	public static String configgym4Name;
	public static String configgym4Leader;
	public static String configgym4Badge;

	public static String configgym5Name;
	public static String configgym5Leader;
	public static String configgym5Badge;

	public static String configgym6Name;
	public static String configgym6Leader;
	public static String configgym6Badge;

	public static String configgym7Name;
	public static String configgym7Leader;
	public static String configgym7Badge;

	public static String configgym8Name;
	public static String configgym8Leader;
	public static String configgym8Badge;

	public static Logger log = Logger.getLogger("Minecraft");

	public static void createConfigFile() {
		new File(mainDirectory).mkdir();
		if (!PokeGym.exists()) {
			log.info("[PokemonGym] Now writing to config file...");
			try {
				PokeGym.createNewFile();

				FileOutputStream out = new FileOutputStream(PokeGym);
				prop.put("PokeGym1Name", "PokeGym1");
				prop.put("PokeGym2Name", "PokeGym2");
				prop.put("PokeGym3Name", "PokeGym3");
				prop.put("PokeGym4Name", "PokeGym4");
				prop.put("PokeGym5Name", "PokeGym5");
				prop.put("PokeGym6Name", "PokeGym6");
				prop.put("PokeGym7Name", "PokeGym7");
				prop.put("PokeGym8Name", "PokeGym8");
				
				prop.put("PokeGym1Leader", "PokeGym1Leader");
				prop.put("PokeGym2Leader", "PokeGym2Leader");
				prop.put("PokeGym3Leader", "PokeGym3Leader");
				prop.put("PokeGym4Leader", "PokeGym4Leader");
				prop.put("PokeGym5Leader", "PokeGym5Leader");
				prop.put("PokeGym6Leader", "PokeGym6Leader");
				prop.put("PokeGym7Leader", "PokeGym7Leader");
				prop.put("PokeGym8Leader", "PokeGym8Leader");
				
				prop.put("PokeGym1Badge", "PokeGym1Badge");
				prop.put("PokeGym2Badge", "PokeGym2Badge");
				prop.put("PokeGym3Badge", "PokeGym3Badge");
				prop.put("PokeGym4Badge", "PokeGym4Badge");
				prop.put("PokeGym5Badge", "PokeGym5Badge");
				prop.put("PokeGym6Badge", "PokeGym6Badge");
				prop.put("PokeGym7Badge", "PokeGym7Badge");
				prop.put("PokeGym8Badge", "PokeGym8Badge");
				prop.store(out, "DO NOT EDIT THIS CONFIG FILE! THIS IS FOR THE PLUGIN TO EDIT!");
				out.flush();
				out.close();
				loadProcedure();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		} else {
			loadProcedure();
		}
	}
	
	public static void loadProcedure ()
	 {
		try {
			FileInputStream in = new FileInputStream(PokeGym);
			prop.load(in);
			
			configgym1Name = prop.getProperty("PokeGym1Name");
			configgym2Name = prop.getProperty("PokeGym2Name");
			configgym3Name = prop.getProperty("PokeGym3Name");
			configgym4Name = prop.getProperty("PokeGym4Name");
			configgym5Name = prop.getProperty("PokeGym5Name");
			configgym6Name = prop.getProperty("PokeGym6Name");
			configgym7Name = prop.getProperty("PokeGym7Name");
			configgym8Name = prop.getProperty("PokeGym8Name");
			
			configgym1Leader = prop.getProperty("PokeGym1Leader");
			configgym2Leader = prop.getProperty("PokeGym2Leader");
			configgym3Leader = prop.getProperty("PokeGym3Leader");
			configgym4Leader = prop.getProperty("PokeGym4Leader");
			configgym5Leader = prop.getProperty("PokeGym5Leader");
			configgym6Leader = prop.getProperty("PokeGym6Leader");
			configgym7Leader = prop.getProperty("PokeGym7Leader");
			configgym8Leader = prop.getProperty("PokeGym8Leader");
			
			configgym1Badge = prop.getProperty("PokeGym1Badge");
			configgym2Badge = prop.getProperty("PokeGym2Badge");
			configgym3Badge = prop.getProperty("PokeGym3Badge");
			configgym4Badge = prop.getProperty("PokeGym4Badge");
			configgym5Badge = prop.getProperty("PokeGym5Badge");
			configgym6Badge = prop.getProperty("PokeGym6Badge");
			configgym7Badge = prop.getProperty("PokeGym7Badge");
			configgym8Badge = prop.getProperty("PokeGym8Badge");
			
			in.close();
		} catch (Exception e) {
			log.warning("[PokeGym] ERROR IN LOADING CONFIG FILE!!!");
			log.warning("[PokeGym] Error: " + e);
		}
	 }
	
	// Rewrites the config file from the current GymHandler values
	public static void reloadConfigFile ()
	{
		PokeGym.delete();
		try {
			PokeGym.createNewFile();
			FileOutputStream out = new FileOutputStream(PokeGym);

			prop.put("PokeGym1Name", GymHandler.getGymName(1));
			prop.put("PokeGym2Name", GymHandler.getGymName(2));
			prop.put("PokeGym3Name", GymHandler.getGymName(3));
			prop.put("PokeGym4Name", GymHandler.getGymName(4));
			prop.put("PokeGym5Name", GymHandler.getGymName(5));
			prop.put("PokeGym6Name", GymHandler.getGymName(6));
			prop.put("PokeGym7Name", GymHandler.getGymName(7));
			prop.put("PokeGym8Name", GymHandler.getGymName(8));
			
			prop.put("PokeGym1Leader", GymHandler.getGymLeader(1));
			prop.put("PokeGym2Leader", GymHandler.getGymLeader(2));
			prop.put("PokeGym3Leader", GymHandler.getGymLeader(3));
			prop.put("PokeGym4Leader", GymHandler.getGymLeader(4));
			prop.put("PokeGym5Leader", GymHandler.getGymLeader(5));
			prop.put("PokeGym6Leader", GymHandler.getGymLeader(6));
			prop.put("PokeGym7Leader", GymHandler.getGymLeader(7));
			prop.put("PokeGym8Leader", GymHandler.getGymLeader(8));
			
			prop.put("PokeGym1Badge", GymHandler.getGymBadge(1));
			prop.put("PokeGym2Badge", GymHandler.getGymBadge(2));
			prop.put("PokeGym3Badge", GymHandler.getGymBadge(3));
			prop.put("PokeGym4Badge", GymHandler.getGymBadge(4));
			prop.put("PokeGym5Badge", GymHandler.getGymBadge(5));
			prop.put("PokeGym6Badge", GymHandler.getGymBadge(6));
			prop.put("PokeGym7Badge", GymHandler.getGymBadge(7));
			prop.put("PokeGym8Badge", GymHandler.getGymBadge(8));
			
			prop.store(out, "DO NOT EDIT THIS CONFIG FILE! THIS FOR THE PLUGIN TO EDIT!");
			out.flush();
			out.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
