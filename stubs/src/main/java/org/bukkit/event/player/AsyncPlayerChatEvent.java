/* Stand-in for Bukkit's chat event: the line a player typed, who receives it, and whether it is cancelled. */
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

/**
 * It has no format and no public setMessage, both of which Bukkit's event has.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
	private final Set<Player> recipients;
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients) {
		super(player, message);
		this.recipients = recipients;
	}

	public Set<Player> getRecipients() {
		return recipients;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
