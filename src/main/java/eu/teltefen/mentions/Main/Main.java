/*
 * Holds the plugin's settings as static fields, loaded once from config.yml by initializeVar
 * during onEnable and read directly by EventListener on each chat event. plugin is set there so
 * the listener can also read notification templates at send time. Nothing reloads these fields
 * afterwards.
 */
package eu.teltefen.mentions.Main;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
  public static Main plugin;

  public static boolean messageEnabled;
  public static boolean titleEnabled;
  public static boolean soundEnabled;
  public static boolean tagEnabled;
  public static boolean highlightEnabled;
  public static boolean actionBarEnabled;
  public static boolean addTagChar;

  public static String everyoneTag;
  public static String tag;
  public static String highlight;

  /**
   * Group tags; each one also names the permission node mentions.groups.<tag>.
   */
  public static List<String> groups;

  public void onEnable()
  {
    // Fields are loaded before the listener is registered, so no chat event sees them unset.
    initializeVar();

    getServer().getPluginManager().registerEvents(new EventListener(), this);

    saveDefaultConfig();
  }

  public void onDisable()
  {
  }

  public void initializeVar() {
    messageEnabled = getConfig().getBoolean("Chat.enabled");
    titleEnabled = getConfig().getBoolean("Title.enabled");
    soundEnabled = getConfig().getBoolean("Sound.enabled");
    tagEnabled = getConfig().getBoolean("Tag.enabled");

    plugin = this;

    everyoneTag = getConfig().getString("Tag.everyone-tag");
    tag = getConfig().getString("Tag.tag-char");

    groups = getConfig().getStringList("Groups");

    actionBarEnabled = getConfig().getBoolean("ActionBar.enabled");

    highlightEnabled = getConfig().getBoolean("ChatHighlighting.enabled");
    highlight = getConfig().getString("ChatHighlighting.format");

    addTagChar = getConfig().getBoolean("ChatHighlighting.add-tag-char");
  }
}
