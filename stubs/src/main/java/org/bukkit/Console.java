/*
 * The stand-in server's console: enables the stand-ins of the plugins named after the jar, loads the plugin
 * from the jar with plugins/ as its plugins folder, then plays the lines read from standard input.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.RegisteredServiceProvider;

import com.massivecraft.factions.FPlayers;
import com.onarandombox.MultiverseCore.MultiverseCore;
import com.p000ison.dev.simpleclans2.api.SCCore;
import com.p000ison.dev.simpleclans2.api.clanplayer.ClanPlayer;

import net.milkbowl.vault.chat.Chat;
import net.sacredlabyrinth.phaed.simpleclans.Clan;
import net.sacredlabyrinth.phaed.simpleclans.SimpleClans;
import pl.meltatia.kGildie.KGildie;

public class Console {
	private static final String PLAYER_COMMANDS = " move perm chat die kick quit prefix suffix meta faction guild clan ";

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
		Server server = new Server();
		for (String name : Arrays.copyOfRange(args, 1, args.length)) {
			if (!server.enableStandIn(name)) System.out.println("Unknown plugin: " + name);
		}
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Console.class.getClassLoader());
		server.getPluginManager().loadPlugin(loader, new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().isEmpty()) continue;
			try {
				run(server, line.trim().split(" ", 3));
			} catch (RuntimeException e) {
				System.out.println("Cannot run '" + line + "': " + e);
			}
		}
	}

	private static void run(Server server, String[] words) {
		String command = words[0];
		if (command.equals("join")) {
			Location location = words.length > 2 ? location(server, words[2]) : new Location(server.getWorld("world"), 0, 0, 0);
			broadcast(server.join(words[1], location).getMessage());
			return;
		}
		if (command.equals("mvworld")) {
			MultiverseCore multiverse = (MultiverseCore) enabled(server, "Multiverse-Core");
			if (multiverse != null) multiverse.getMVWorldManager().worlds.put(words[1], new MultiverseCore.MultiverseWorld(words[2]));
			return;
		}
		if (!PLAYER_COMMANDS.contains(" " + command + " ")) {
			System.out.println("Unknown command: " + command);
			return;
		}
		Player player = server.getPlayer(words[1]);
		if (player == null) {
			System.out.println("Unknown player: " + words[1]);
			return;
		}
		String rest = words.length > 2 ? words[2] : "";
		switch (command) {
		case "move":
			player.location = location(server, rest);
			break;
		case "perm":
			player.permissions.add(rest);
			break;
		case "chat":
			server.chat(player, rest);
			break;
		case "kick":
			broadcast(server.kick(player).getMessage());
			break;
		case "quit":
			broadcast(server.quit(player).getMessage());
			break;
		case "die":
			die(server, player, rest.split(" "));
			break;
		case "meta":
			String[] pair = rest.split(" ", 2);
			player.metadata.put(pair[0], new MetadataValue(pair[1]));
			break;
		case "prefix":
		case "suffix":
			RegisteredServiceProvider<Chat> vault = server.getServicesManager().getRegistration(Chat.class);
			if (vault == null) System.out.println("Vault is not enabled");
			else (command.equals("prefix") ? vault.getProvider().prefixes : vault.getProvider().suffixes).put(player.getName(), rest);
			break;
		case "faction":
			if (enabled(server, "Factions") != null) FPlayers.i.get(player).tag = rest;
			break;
		case "guild":
			if (enabled(server, "kGildie") != null) KGildie.tags.put(player.getName(), rest);
			break;
		case "clan":
			SCCore simpleClans2 = (SCCore) server.getPluginManager().getPlugin("SimpleClans2");
			SimpleClans simpleClans = (SimpleClans) server.getPluginManager().getPlugin("SimpleClans");
			if (simpleClans2 != null) simpleClans2.getClanPlayerManager().players.put(player.getName(), new ClanPlayer(rest));
			if (simpleClans != null) simpleClans.getClanManager().players.put(player.getName(), new net.sacredlabyrinth.phaed.simpleclans.ClanPlayer(new Clan(rest)));
			if (simpleClans2 == null && simpleClans == null) System.out.println("SimpleClans2 or SimpleClans is not enabled");
			break;
		}
	}

	private static void die(Server server, Player player, String[] causeAndKiller) {
		DamageCause cause;
		try {
			cause = causeAndKiller[0].isEmpty() ? null : DamageCause.valueOf(causeAndKiller[0].toUpperCase());
		} catch (IllegalArgumentException e) {
			System.out.println("Unknown cause: " + causeAndKiller[0]);
			return;
		}
		Player killer = causeAndKiller.length > 1 ? server.getPlayer(causeAndKiller[1]) : null;
		if (causeAndKiller.length > 1 && killer == null) System.out.println("Unknown player: " + causeAndKiller[1]);
		else broadcast(server.die(player, cause, killer).getMessage());
	}

	private static Object enabled(Server server, String name) {
		Object plugin = server.getPluginManager().getPlugin(name);
		if (plugin == null) System.out.println(name + " is not enabled");
		return plugin;
	}

	private static Location location(Server server, String worldAndPoint) {
		String[] words = worldAndPoint.split(" ");
		return new Location(server.getWorld(words[0]), Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
	}

	private static void broadcast(String message) {
		System.out.println("[broadcast] " + message);
	}
}
