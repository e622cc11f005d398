/*
 * Plugin entry point that, on enable, stores itself for the static getI and log, loads Config,
 * then Connectors, then registers the chat and player listeners; log fails until onEnable has run.
 */
package pl.meltatia.SuperChat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import pl.meltatia.SuperChat.Util.Config;

public class SuperChat extends JavaPlugin {
	
	private static SuperChat instance;
	
	@Override
	public void onEnable() {
		instance = this;
		Config.init(this);
		Connectors.init();
		Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
	}
	
	public static SuperChat getI() {
		return instance;
	}
	
	public static void log(String message) {
		instance.getLogger().info(message);
	}
}
