/* Stand-in for SimpleClans: its clan manager, holding the players that have a clan. */
package net.sacredlabyrinth.phaed.simpleclans;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleClans extends JavaPlugin {
	private final ClanManager clanManager = new ClanManager();

	public ClanManager getClanManager() {
		return clanManager;
	}

	public static class ClanManager {
		public final Map<String, ClanPlayer> players = new HashMap<String, ClanPlayer>();

		/** Null for a player with no clan. */
		public ClanPlayer getClanPlayer(Player player) {
			return players.get(player.getName());
		}
	}
}
