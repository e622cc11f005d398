/* Stand-in for Factions' player registry: one FPlayer a player, made on first use. */
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class FPlayers {
	public static final FPlayers i = new FPlayers();
	private final Map<String, FPlayer> players = new HashMap<String, FPlayer>();

	public FPlayer get(Player player) {
		if (!players.containsKey(player.getName())) players.put(player.getName(), new FPlayer());
		return players.get(player.getName());
	}
}
