/* Stand-in for SimpleClans2's core: its clan player manager, holding the players that have a clan. */
package com.p000ison.dev.simpleclans2.api;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.p000ison.dev.simpleclans2.api.clanplayer.ClanPlayer;

public class SCCore extends JavaPlugin {
	private final ClanPlayerManager clanPlayerManager = new ClanPlayerManager();

	public ClanPlayerManager getClanPlayerManager() {
		return clanPlayerManager;
	}

	public static class ClanPlayerManager {
		public final Map<String, ClanPlayer> players = new HashMap<String, ClanPlayer>();

		/** Null for a player with no clan. */
		public ClanPlayer getClanPlayer(Player player) {
			return players.get(player.getName());
		}
	}
}
