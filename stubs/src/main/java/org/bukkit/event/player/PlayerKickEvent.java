/* Stand-in for Bukkit's event when a player is kicked, carrying the message the server shows. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerKickEvent extends PlayerEvent {
	public PlayerKickEvent(Player player, String message) {
		super(player, message);
	}

	public void setLeaveMessage(String message) {
		setMessage(message);
	}
}
