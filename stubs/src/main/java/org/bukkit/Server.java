/* Stand-in for the Minecraft server: its players, worlds, plugins and services, and the events a player's actions fire. */
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.onarandombox.MultiverseCore.MultiverseCore;
import com.p000ison.dev.simpleclans2.api.SCCore;

import net.milkbowl.vault.chat.Chat;
import net.sacredlabyrinth.phaed.simpleclans.SimpleClans;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();

	public Server() {
		// Each new server replaces the one Bukkit hands out, whereas Bukkit's own setServer
		// refuses a second server.
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * Any name makes a new world on first request here, where Bukkit gives null for a world that
	 * is not loaded.
	 */
	public World getWorld(String name) {
		if (!worlds.containsKey(name)) worlds.put(name, new World(name));
		return worlds.get(name);
	}

	/** Enables the stand-in of a plugin SuperChat hooks, by its name; false for a name it does not know. */
	public boolean enableStandIn(String name) {
		JavaPlugin plugin;
		if (name.equals("Multiverse-Core")) plugin = new MultiverseCore();
		else if (name.equals("SimpleClans2")) plugin = new SCCore();
		else if (name.equals("SimpleClans")) plugin = new SimpleClans();
		else if (Arrays.asList("Vault", "Factions", "kGildie", "Towny", "Simple Prefix").contains(name)) plugin = new JavaPlugin();
		else return false;
		if (name.equals("Vault")) servicesManager.register(Chat.class, new Chat());
		pluginManager.enablePlugin(name, plugin, null);
		return true;
	}

	public PlayerJoinEvent join(String name, Location location) {
		Player player = new Player(name, location);
		players.put(name, player);
		return pluginManager.callEvent(new PlayerJoinEvent(player, name + " joined the game"));
	}

	public AsyncPlayerChatEvent chat(Player player, String message) {
		// Listeners run on the calling thread, while Bukkit fires player chat off the main thread.
		return pluginManager.callEvent(new AsyncPlayerChatEvent(player, message, new LinkedHashSet<Player>(players.values())));
	}

	public PlayerQuitEvent quit(Player player) {
		PlayerQuitEvent event = pluginManager.callEvent(new PlayerQuitEvent(player, player.getName() + " left the game"));
		players.remove(player.getName());
		return event;
	}

	public PlayerKickEvent kick(Player player) {
		PlayerKickEvent event = pluginManager.callEvent(new PlayerKickEvent(player, player.getName() + " left the game"));
		players.remove(player.getName());
		return event;
	}

	public PlayerDeathEvent die(Player player, EntityDamageEvent.DamageCause cause, Player killer) {
		player.lastDamageCause = cause == null ? null : new EntityDamageEvent(cause);
		player.killer = killer;
		return pluginManager.callEvent(new PlayerDeathEvent(player, player.getName() + " died"));
	}
}
