/*
 * Static wrapper around the plugin's Bukkit configuration. init must run first: it stores the
 * plugin, fills in defaults for keys the file lacks through def, then saves and reloads. The
 * getters then read the live configuration, and getMessage also turns color codes and newline
 * markers into real formatting. Every method reads through the static plugin field, so any call
 * before init throws a NullPointerException.
 */
package pl.meltatia.SuperChat.Util;

import org.bukkit.ChatColor;

import pl.meltatia.SuperChat.SuperChat;

public class Config {

    private static SuperChat plugin;

    public static void init(final SuperChat main) {
        // This must be set before the def calls below, since each def reads and writes through
        // this field.
        plugin = main;
        def("enable", false);
        def("log-message", true);
        def("global-chat-format", "<%prefix%player%suffix> %message");
        def("time-format", "%H:%i");
        //ANTISPAM
        def("antispam.enable", true);
        def("antispam.minsec", 2);
        //LOCAL CHAT
        def("local-chat", false);
        def("local-chat-radius", 100.0);
        def("local-chat-format", "<%prefix%player%suffix> %message");
        def("global-chat-auto", true);
        //FACTIONS
        def("faction.enable", false);
        def("faction.format", "[%tag]");
        def("multiverse", false);
        def("blacklist.enable", false);
        def("simpleprefix", false);
        //SimpleClans
        def("simpleclans.enable",false);
        def("simpleclans.format","[%tag]");
        //MESSAGES
        def("messages.join", "&ePlayer %player joined.");
        def("messages.quit", "&ePlayer %player leaved.");
        def("messages.death.contact", "Player %player death by %cause");
        def("messages.death.entity_attack", "Player %player death by %killer");
        def("messages.death.projectile", "Player %player death by %cause");
        def("messages.death.suffocation", "Player %player death by %cause");
        def("messages.death.fall", "Player %player death by %cause");
        def("messages.death.fire_tick", "Player %player death by %cause");
        def("messages.death.fire", "Player %player death by %cause");
        def("messages.death.melting", "Player %player death by %cause");
        def("messages.death.lava", "Player %player death by %cause");
        def("messages.death.block_explosion", "Player %player death by %cause");
        def("messages.death.entity_explosion", "Player %player death by %cause");
        def("messages.death.void", "Player %player death by %cause");
        def("messages.death.lightning", "Player %player death by %cause");
        def("messages.death.suicide", "Player %player death by %cause");
        def("messages.death.starvation", "Player %player death by %cause");
        def("messages.death.potion", "Player %player death by %cause");
        def("messages.death.magic", "Player %player death by %cause");
        def("messages.death.wither", "Player %player death by %cause");
        def("messages.spam", "&4Don't spam!");
        def("messages.nopermissions", "No permissions");
        def("messages.cleared", "Chat cleared!");
        def("messages.help","Help page.");
        def("messages.reloaded","Reloaded!");
        // Saving writes the merged defaults to disk, and reloading reads that file back, so later
        // getters see the stored state.
        main.saveConfig();
        main.reloadConfig();
    }

    /**
     * Unknown or non-string keys return the full path "messages.<path>" itself, so a missing message
     * shows up as its key in chat.
     */
    public static String getMessage(String path) {
        if (!(plugin.getConfig().isString("messages." + path)))
            return "messages." + path;
        String message = plugin.getConfig().getString("messages." + path);
        // replaceAll takes a regex, but color characters are plain letters and digits, so "&4Don't
        // spam!" becomes the dark red code followed by "Don't spam!".
        for (ChatColor cc : ChatColor.values())
            message = message.replaceAll("&" + cc.getChar(), cc.toString());
        message = message.replaceAll("%new_line%", "\n");
        // The regex matches a literal backslash followed by n, so a config value containing the
        // two typed characters \n also becomes a real line break.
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

    /**
     * Reloading first reads in edits made to the file before saving writes it back, so unsaved
     * in-memory changes are dropped.
     */
    public static void reloadConfig() {
        plugin.reloadConfig();
        plugin.saveConfig();
    }
    
    public static Long getLong(String path) {
        return plugin.getConfig().getLong(path);
    }

    // Keeps an existing value, otherwise writes the default
    public static void def(String path, Object value) {
        // For example, if antispam.minsec is already 5 in the file, get returns 5 and set rewrites
        // 5 rather than the default 2.
        plugin.getConfig().set(path, plugin.getConfig().get(path, value));
    }

    public static Boolean isSet(String path) {
        return plugin.getConfig().isSet(path);
    }

}
