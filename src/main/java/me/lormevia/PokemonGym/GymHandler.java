/*
 * Keeps the name, leader and badge of eight gyms in shared static fields, numbered 1 to 8. The
 * constructor seeds these fields, the getters read them, and the setters change one value and then
 * rewrite the whole config file. That rewrite is done by ConfigFile.reloadConfigFile, which reads
 * every value back through the getters. A separate leader array supports case-insensitive lookup;
 * it is filled when gym 8 is constructed and kept current by setGymLeader.
 */
package me.lormevia.PokemonGym;

import java.util.logging.Logger;

public class GymHandler {

	public static String gym1Name;
	public static String gym2Name;
	public static String gym3Name;
	public static String gym4Name;
	public static String gym5Name;
	public static String gym6Name;
	public static String gym7Name;
	public static String gym8Name;
	public static String gym1Leader;
	public static String gym2Leader;
	public static String gym3Leader;
	public static String gym4Leader;
	public static String gym5Leader;
	public static String gym6Leader;
	public static String gym7Leader;
	public static String gym8Leader;
	public static String gym1Badge;
	public static String gym2Badge;
	public static String gym3Badge;
	public static String gym4Badge;
	public static String gym5Badge;
	public static String gym6Badge;
	public static String gym7Badge;
	public static String gym8Badge;
	/**
	 * Index i holds the leader of gym i+1. Entries stay null until setLeaderArray or setGymLeader
	 * writes them, and checkGymLeader reads only this array, never the gymNLeader fields.
	 */
	public static String[] gymLeaders = new String[8];
	static Logger log = Logger.getLogger("Minecraft");

	/**
	 * The constructor only writes the shared static fields for gymNumber 1 to 8 and ignores any
	 * other number; nothing is stored in the instance, and no config file is written.
	 */
	public GymHandler(int gymNumber, String gymName, String gymLeader, String gymBadge)
	{
		switch (gymNumber) {
		case 1:
			gym1Name = gymName;
			gym1Leader = gymLeader;
			gym1Badge = gymBadge;
			break;
		case 2:
			gym2Name = gymName;
			gym2Leader = gymLeader;
			gym2Badge = gymBadge;
			break;
		case 3:
			gym3Name = gymName;
			gym3Leader = gymLeader;
			gym3Badge = gymBadge;
			break;
		case 4:
			gym4Name = gymName;
			gym4Leader = gymLeader;
			gym4Badge = gymBadge;
			break;
		case 5:
			gym5Name = gymName;
			gym5Leader = gymLeader;
			gym5Badge = gymBadge;
			break;
		case 6:
			gym6Name = gymName;
			gym6Leader = gymLeader;
			gym6Badge = gymBadge;
			break;
		case 7:
			gym7Name = gymName;
			gym7Leader = gymLeader;
			gym7Badge = gymBadge;
			break;
		case 8:
			gym8Name = gymName;
			gym8Leader = gymLeader;
			gym8Badge = gymBadge;
			// Only gym 8 copies all eight leader fields into gymLeaders, so gyms 1 to 7 must be
			// constructed before gym 8 or their slots stay null or stale.
			setLeaderArray ();
			break;
		}
	}
	
	public static String getGymName(int gymNumber) {
		switch (gymNumber) {
		case 1:
			return gym1Name;
		case 2:
			return gym2Name;
		case 3:
			return gym3Name;
		case 4:
			return gym4Name;
		case 5:
			return gym5Name;
		case 6:
			return gym6Name;
		case 7:
			return gym7Name;
		case 8:
			return gym8Name;
		}
		// Any number outside 1 to 8 returns null; for example, both getGymName(0) and
		// getGymName(9) return null.
		return null;
	}

	public static String getGymLeader(int gymNumber) {
		switch (gymNumber) {
		case 1:
			return gym1Leader;
		case 2:
			return gym2Leader;
		case 3:
			return gym3Leader;
		case 4:
			return gym4Leader;
		case 5:
			return gym5Leader;
		case 6:
			return gym6Leader;
		case 7:
			return gym7Leader;
		case 8:
			return gym8Leader;
		}
		return null;
	}
	
	public static String getGymBadge(int gymNumber) {
		switch (gymNumber) {
		case 1:
			return gym1Badge;
		case 2:
			return gym2Badge;
		case 3:
			return gym3Badge;
		case 4:
			return gym4Badge;
		case 5:
			return gym5Badge;
		case 6:
			return gym6Badge;
		case 7:
			return gym7Badge;
		case 8:
			return gym8Badge;
		}
		return null;
	}
	
	/**
	 * Each case saves all 24 values, not just this one, because reloadConfigFile rebuilds the file
	 * from the getters. An out-of-range number changes nothing and writes no file.
	 */
	public static void setGymName(int gymNumber, String gymName) {
		switch (gymNumber) {
		case 1:
			gym1Name = gymName;
			ConfigFile.reloadConfigFile();// Referring back to the configfile, calling reload method
			break;
		case 2:
			gym2Name = gymName;
			ConfigFile.reloadConfigFile();
			break;
		case 3:
			gym3Name = gymName;
			ConfigFile.reloadConfigFile();
			break;
		case 4:
			gym4Name = gymName;
			ConfigFile.reloadConfigFile();
			break;
		case 5:
			gym5Name = gymName;
			ConfigFile.reloadConfigFile();
			break;
		case 6:
			gym6Name = gymName;
			ConfigFile.reloadConfigFile();
			break;
		case 7:
			gym7Name = gymName;
			ConfigFile.reloadConfigFile();
			break;
		case 8:
			gym8Name = gymName;
			ConfigFile.reloadConfigFile();
			break;
		}
	}

	/**
	 * Unlike the name and badge setters, this one also updates gymLeaders so checkGymLeader sees
	 * the change; for example, gymNumber 3 writes gymLeaders[2] and gym3Leader and then rewrites
	 * the file.
	 */
	public static void setGymLeader(int gymNumber, String gymLeader) {
		// Gym numbers start at 1, the leader array at 0
		if (gymNumber >= 1 && gymNumber <= gymLeaders.length)
			gymLeaders[gymNumber - 1] = gymLeader;
		switch (gymNumber) {
		case 1:
			gym1Leader = gymLeader;
			ConfigFile.reloadConfigFile();
			break;
		case 2:
			gym2Leader = gymLeader;
			ConfigFile.reloadConfigFile();
			break;
		case 3:
			gym3Leader = gymLeader;
			ConfigFile.reloadConfigFile();
			break;
		case 4:
			gym4Leader = gymLeader;
			ConfigFile.reloadConfigFile();
			break;
		case 5:
			gym5Leader = gymLeader;
			ConfigFile.reloadConfigFile();
			break;
		case 6:
			gym6Leader = gymLeader;
			ConfigFile.reloadConfigFile();
			break;
		case 7:
			gym7Leader = gymLeader;
			ConfigFile.reloadConfigFile();
			break;
		case 8:
			gym8Leader = gymLeader;
			ConfigFile.reloadConfigFile();
			break;
		}
	}
	
	/**
	 * Works like setGymName: the badge field changes and the whole file is rewritten only for
	 * numbers 1 to 8.
	 */
	public static void setGymBadge(int gymNumber, String gymBadge) {
		switch (gymNumber) {
		case 1:
			gym1Badge = gymBadge;
			ConfigFile.reloadConfigFile();
			break;
		case 2:
			gym2Badge = gymBadge;
			ConfigFile.reloadConfigFile();
			break;
		case 3:
			gym3Badge = gymBadge;
			ConfigFile.reloadConfigFile();
			break;
		case 4:
			gym4Badge = gymBadge;
			ConfigFile.reloadConfigFile();
			break;
		case 5:
			gym5Badge = gymBadge;
			ConfigFile.reloadConfigFile();
			break;
		case 6:
			gym6Badge = gymBadge;
			ConfigFile.reloadConfigFile();
			break;
		case 7:
			gym7Badge = gymBadge;
			ConfigFile.reloadConfigFile();
			break;
		case 8:
			gym8Badge = gymBadge;
			ConfigFile.reloadConfigFile();
			break;
		}
	}
	
	/**
	 * The match is case-insensitive, so "Brock" matches "brock". A null argument matches nothing
	 * and returns false. Every array entry must be non-null, since each one is dereferenced before
	 * comparing.
	 */
	public static boolean checkGymLeader(String gymLeader) {
		for (int i = 0; i < gymLeaders.length; i++)
			if (gymLeaders[i].equalsIgnoreCase(gymLeader)) 
				return true;
		return false;
	}
	
	/**
	 * Copies the eight leader fields in order into slots 0 to 7. Direct writes to the fields made
	 * later are not reflected until this method runs again.
	 */
	public static void setLeaderArray ()
	{
		gymLeaders[0] = gym1Leader;
		gymLeaders[1] = gym2Leader;
		gymLeaders[2] = gym3Leader;
		gymLeaders[3] = gym4Leader;
		gymLeaders[4] = gym5Leader;
		gymLeaders[5] = gym6Leader;
		gymLeaders[6] = gym7Leader;
		gymLeaders[7] = gym8Leader;
	}
	
	
}
