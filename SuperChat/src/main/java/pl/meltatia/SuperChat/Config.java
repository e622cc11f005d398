/*
 * Keeps the plugin handle in a static field and reads typed settings through it, so init must run
 * before any getter or def call. init writes each default only where the file lacks that key, then
 * saves and reloads. getMessage turns stored text into chat-ready strings.
 */
package pl.meltatia.SuperChat;

import org.bukkit.ChatColor;

public class Config {
    private static SuperChat plugin;

    /**
     * Each def keeps an existing value, so running init again never overwrites what a server owner
     * has set.
     */
    public static void init(SuperChat main) {
        plugin = main;
        def("enable", false);
        def("log-message", true);
        def("global-chat-format", "<%prefix%player%suffix> %message");
        def("time-format", "%H:%i");
        def("antispam.enable", true);
        def("antispam.minsec", 2L);
        def("local-chat", false);
        def("local-chat-radius", 100.0);
        def("local-chat-format", "<%prefix%player%suffix> %message");
        def("global-chat-auto", true);
        def("faction.enable", false);
        def("faction.format", "[%tag]");
        def("multiverse", false);
        def("simpleprefix", false);
        def("simpleclans.enable", false);
        def("simpleclans.format", "[%tag]");
        plugin.saveConfig();
        plugin.reloadConfig();
    }

    public static String getMessage(String path) {
        // A missing or non-string message yields its own key, such as "messages.join", so a gap
        // shows in chat instead of failing.
        if (!plugin.getConfig().isString("messages." + path)) return "messages." + path;
        String message;
        message = plugin.getConfig().getString("messages." + path);
        // Turns & codes into color codes: "&aHi%new_line%there" becomes green "Hi", a line break,
        // then "there".
        for (ChatColor col: ChatColor.values()){
            message = message.replaceAll("&"+col.getChar(), col.toString());
        }
        message = message.replaceAll("%new_line%","\n");
        // The regex matches a literal backslash followed by n, as typed in the file, and swaps it
        // for a real line break.
        message = message.replaceAll("\\\\n","\n");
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
        // Reads the file from disk first, then writes it back.
        plugin.reloadConfig();
        plugin.saveConfig();
    }
    public static Long getLong(String path) {
        return plugin.getConfig().getLong(path);
    }
    public static void def(String path, Object value) {
        // get(path, value) returns the stored value when present, else the default, so set only
        // fills gaps.
        plugin.getConfig().set(path,plugin.getConfig().get(path, value));
    }
}
