/*
 * Loads the plugin's settings from a properties file in plugins/PokemonGym into static fields that
 * other classes read, such as the prize and Elite Four switches used by the interact listener.
 * createConfigFile makes the folder, writes nine default keys when the file is absent, and then
 * calls loadProcedure in either case; reloadSettings takes the same path.
 */
package me.lormevia.PokemonGym;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.logging.Logger;

public class SettingsFile {
  public static Logger log = Logger.getLogger("Minecraft");
  
  /* Variables */
  // Boolean
  public static boolean useEliteFour;
  public static boolean useElitePrize;
  public static boolean usePrize;
  public static boolean useSaving;
  // Integers
  public static int ePrizeID;
  public static int ePrizeAmount;
  public static int prizeID;
  public static int prizeAmount;
  public static int saveTime;
  // Standard
  static String mainDirectory = "plugins/PokemonGym";
  static File PokeGymS = new File(mainDirectory + File.separator + "PokemonGymSettings.properties");
  /**
   * Shared across loads: Properties.load adds to the entries already held, so a key deleted from
   * the file keeps its earlier value on reload.
   */
  static Properties prop = new Properties();
  
  public static void createConfigFile() { //creates the config file properties
    // mkdir creates only the last folder level and its result is ignored; an existing folder is
    // left as it is.
    new File(mainDirectory).mkdir();
    if(!PokeGymS.exists()) {
      log.info("[PokemonGym] Now writing to settings file...");
      try {
        PokeGymS.createNewFile();
        FileOutputStream out = new FileOutputStream(PokeGymS);
        // These key names must match the spellings, including case, that loadProcedure reads.
        prop.put("UseElitePrize", "true");
        prop.put("ElitePrizeID", "51");
        prop.put("ElitePrizeAmount", "1");
        prop.put("useprize", "true");
        prop.put("prizeid", "264");
        prop.put("prizeamount", "5");
        prop.put("savetime(mins)", "20");
        prop.put("usesaving", "true");
        prop.put("UseEliteFour", "true");
        prop.store(out, "Edit this to your need!");
        out.flush();
        out.close();
        loadProcedure();
      }
      catch(Exception e) {
        log.warning("[PokemonGym] problem writing to settings file!!!");
      }
    }
    else {
      loadProcedure();
    }
  }
  /**
   * Booleans are parsed first. A missing key reads as null, which parseBoolean turns into false.
   * parseInt throws on null or non-numeric text, and the catch then stops loading, leaving that
   * field and every one after it unchanged.
   */
  public static void loadProcedure() { //gets the properties and sets it to the variables
    try {
      FileInputStream in = new FileInputStream(PokeGymS);
      prop.load(in);
      in.close(); //Don't do anything else with the in
      /*Boolean Settings*/
      /*UseEliteFour*/SettingsFile.useEliteFour = Boolean.parseBoolean(prop.getProperty("UseEliteFour"));
      /*UseElitePrize*/SettingsFile.useElitePrize = Boolean.parseBoolean(prop.getProperty("UseElitePrize"));
      /*usePrize*/SettingsFile.usePrize = Boolean.parseBoolean(prop.getProperty("useprize"));
      /*useSaving*/SettingsFile.useSaving = Boolean.parseBoolean(prop.getProperty("usesaving"));
      /*Integer Settings*/
      /*ePrizeID*/SettingsFile.ePrizeID = Integer.parseInt(prop.getProperty("ElitePrizeID"));
      /*ePrizeAmount*/SettingsFile.ePrizeAmount = Integer.parseInt(prop.getProperty("ElitePrizeAmount"));
      /*prizeID*/SettingsFile.prizeID = Integer.parseInt(prop.getProperty("prizeid"));
      /*prizeAmount*/SettingsFile.prizeAmount = Integer.parseInt(prop.getProperty("prizeamount"));
      // Save interval in minutes
      /*saveTime*/SettingsFile.saveTime = Integer.parseInt(prop.getProperty("savetime(mins)"));
    }
    catch(Exception e) {
      log.warning("[PokemonGym] ERROR IN LOADING FILE");
    }
  }
  
  /**
   * Rereads the file, keeping the edits; the defaults are written only when it is missing.
   */
  public static void reloadSettings() {
    createConfigFile();
  }
}
