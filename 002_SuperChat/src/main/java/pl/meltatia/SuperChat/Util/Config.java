/*
 * Static access to the plugin's configuration. init stores the plugin instance, writes a default
 * for each key not already set, and saves and reloads the configuration. Every other method reads
 * through that stored instance, so init must run before any of them. getMessage also turns "&"
 * colour codes and line-break markers in "messages." entries into displayable text.
 */
package pl.meltatia.SuperChat.Util;

import org.bukkit.ChatColor;

import pl.meltatia.SuperChat.SuperChat;

public class Config {
	
	private static SuperChat plugin;
	
	public static void init(SuperChat main) {
		plugin = main;
		
		def("enable", false);
        def("log-message", true);
        
        def("global-chat-format", "<%prefix%player%suffix> %message");
        def("time-format", "%H:%i");
        
        def("antispam.enable", true);
        def("antispam.minsec", 2L);
        
        def("local-chat", false);
        def("local-chat-radius", 100D);
        def("local-chat-format", "<%prefix%player%suffix> %message");
        
        def("global-chat-auto", true);
        
        def("faction.enable", false);
        def("faction.format", "[%tag]");
        
        def("multiverse", false);
        
        def("blacklist.enable", false);
        
        def("simpleprefix", false);
        
        def("simpleclans.enable", false);
        def("simpleclans.format", "[%tag]");
        
        // Saving before reloading writes the merged defaults to disk, so the reload, which
        // re-reads the file, keeps them.
        main.saveConfig();
        main.reloadConfig();
	}
	
	public static String getMessage(String path) {
		// A missing or non-string message returns its own full path, such as "messages.foo",
		// instead of null.
		if(!plugin.getConfig().isString("messages." + path)) {
			return "messages." + path;
		}
		String message = plugin.getConfig().getString("messages." + path);
		for (ChatColor cc : ChatColor.values()) {
			message = message.replaceAll("&" + cc.getChar(), cc.toString());
		}
		message = message.replaceAll("%new_line%", "\n");
		// The regex "\\\\n" matches a literal backslash followed by n, so "&cHi\nthere" becomes
		// red "Hi", a line break, then "there".
		message = message.replaceAll("\\\\n", "\n");
		return message;
	}
	
	public static String getString(String path) {
		return plugin.getConfig().getString(path);
	}
	
	public static Boolean getBoolean(String path) {
		return plugin.getConfig().getBoolean(path);
	}
	
	public static Double getDouble(String path) {
		return plugin.getConfig().getDouble(path);
	}
	
	public static void reloadConfig() {
		// Reloading first replaces in-memory values with the file's contents, and the save then
		// writes them back unchanged.
		plugin.reloadConfig();
		plugin.saveConfig();
	}
	
	public static Long getLong(String path) {
		return plugin.getConfig().getLong(path);
	}
	
	// Keeps an existing value, otherwise writes the default.
	public static void def(String path, Object defaultvalue) {
		plugin.getConfig().set(path, plugin.getConfig().get(path, defaultvalue));
	}
}
