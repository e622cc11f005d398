/*
 * Keeps Database in step with who is online and replaces join, quit, kick and death messages with
 * configured texts. A user is created in Database on join and removed on quit or kick, which gives
 * the chat antispam a User record for each player. Kicks reuse the "quit" message.
 */
package pl.meltatia.SuperChat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import pl.meltatia.SuperChat.Util.Config;
import pl.meltatia.SuperChat.Util.Database;

public class PlayerListener implements Listener {
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Database.newUser(e.getPlayer().getName());
		e.setJoinMessage(Config.getMessage("join").replaceAll("%player", e.getPlayer().getName()));
	}
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Database.removeUser(e.getPlayer().getName());
		e.setQuitMessage(Config.getMessage("quit").replaceAll("%player", e.getPlayer().getName()));
	}
	@EventHandler
	public void onPlayerKick(PlayerKickEvent e) {
		Database.removeUser(e.getPlayer().getName());
		e.setLeaveMessage(Config.getMessage("quit").replaceAll("%player", e.getPlayer().getName()));
	}
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
		// Without a recorded damage cause there is no key to look up, so the server's own death
		// message stays.
		if(player.getLastDamageCause() == null) return;
		EntityDamageEvent.DamageCause cause = player.getLastDamageCause().getCause();
		// The key is the lowercased cause, so FALL checks messages.death.fall. Causes with no
		// entry keep the default message.
		if(Config.isSet("messages.death."+cause.name().toLowerCase())) {
			String message = Config.getMessage("death."+cause.name().toLowerCase()).replaceAll("%player", player.getName());
			message = message.replaceAll("%cause", cause.name().toLowerCase());
			// %killer is filled only for melee deaths with a known killer. Otherwise it is left as
			// written.
			if(cause == EntityDamageEvent.DamageCause.ENTITY_ATTACK && player.getKiller() != null) {
				message = message.replaceAll("%killer", player.getKiller().getName());
			}
			e.setDeathMessage(message);
		}
	}
}
