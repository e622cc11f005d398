/* Stand-in for Bukkit's event when a player dies, carrying the death message the server shows. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class PlayerDeathEvent extends PlayerEvent {
	public PlayerDeathEvent(Player player, String message) {
		super(player, message);
	}

	public Player getEntity() {
		return getPlayer();
	}

	public void setDeathMessage(String message) {
		setMessage(message);
	}
}
