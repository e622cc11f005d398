/*
 * Formats and routes each player chat message. onPlayerChat applies the sender's permitted color
 * codes and the antispam delay, then chooses local or global chat. It fills the chosen format's
 * placeholders from Config and Connectors, cancels the event, and sends the finished line to each
 * recipient itself. Faction and guild tags are added per recipient because they depend on the
 * viewer. The static getColors helper is also called by Connectors.
 */
package pl.meltatia.SuperChat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import pl.meltatia.SuperChat.Util.Config;
import pl.meltatia.SuperChat.Util.Database;
import pl.meltatia.SuperChat.Util.User;

public class ChatListener implements Listener {

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		
		if(e.isCancelled()) return;
		
		Player player = e.getPlayer();
		
		String message = getColors(e.getMessage(), player);
		// Seconds become milliseconds. With antispam.minsec 3 the window is 3000 ms, so a message
		// 2500 ms or exactly 3000 ms after the last one is cancelled, because the test uses <=.
		Long mintime = Config.getLong("antispam.minsec")*1000;
		if(Config.getBoolean("antispam.enable") && !player.hasPermission("superchat.bypass")) {
			User u = Database.getUser(player.getName());
			if((System.currentTimeMillis()-u.getLastMessage()) <= mintime) {
				player.sendMessage(Config.getMessage("spam"));
				e.setCancelled(true);
				return;
			} else {
				// newMessage is reached only by messages that pass the check, never by blocked
				// ones.
				u.newMessage();
			}
		}
		
		Boolean local = Config.getBoolean("local-chat");
		
		// When global-chat-auto is on, holders of superchat.globalchat.all always chat globally
		// without typing '!'.
		if(local && Config.getBoolean("global-chat-auto") && player.hasPermission("superchat.globalchat.all")) local = false;
		
		// A leading '!' sends the message to global chat
		if(local && message.toCharArray()[0] == '!' && player.hasPermission("superchat.globalchat")) {
			// The first '!' is the leading one, so "!hi all!" becomes "hi all!".
			message = message.replaceFirst("!", "");
			local = false;
		}
		
		String format;
		if(local) {
			// The recipient set is replaced rather than filtered. A sender listed twice by
			// getLocalPlayers collapses to one entry in the set.
			e.getRecipients().clear();
			e.getRecipients().addAll(getLocalPlayers(e.getPlayer()));
			format = getColors(Config.getString("local-chat-format"));
		} else {
			format = getColors(Config.getString("global-chat-format"));
		}
		
		format = format.replace("%prefix", getColors(Connectors.getPrefix(e.getPlayer())));
		format = format.replace("%suffix", getColors(Connectors.getSuffix(e.getPlayer())));
		format = format.replaceAll("%player", player.getName());
		format = format.replace("%displayname", player.getDisplayName());
		format = format.replaceAll("%world", getColors(Connectors.getWorld(e.getPlayer().getWorld().getName())));
		format = format.replaceAll("%time", getColors(getTime(Config.getString("time-format"))));
		format = format.replaceAll("%clan", Connectors.getSimpleClansTag(player));
		
		// The message is delivered manually to each recipient below
		e.setCancelled(true);
		
		if(Config.getBoolean("blacklist.enable")) {
			message = removeWarningWords(message, player);
		}
		
		for(Player to : e.getRecipients()) {
			// Each recipient gets its own copy because the faction and guild tags are computed
			// relative to that viewer.
			String toFormat = format;
			if(Config.getBoolean("faction.enable")) toFormat = toFormat.replaceAll("%faction", Connectors.getFactionTag(player, to));
			// This key is read straight from the plugin config with default false, so a missing
			// gildie.enable key turns guild tags off.
			if(SuperChat.getI().getConfig().getBoolean("gildie.enable", false)) toFormat = toFormat.replaceAll("%gildia", Connectors.getGuildTag(player, to));
			// %message is substituted last, so placeholder text the player typed, such as %player,
			// stays literal. Color codes are applied to the message a second time with the same
			// permissions.
			to.sendMessage(toFormat.replace("%message", getColors(message, player)));
		}
		if(Config.getBoolean("log-message")) {
			format = format.replaceAll("%faction", Connectors.getFactionTag(player));
			format = format.replace("%message", message);
			for(ChatColor color : ChatColor.values()) {
				format = format.replaceAll(color.toString(), "");
			}
			System.out.println(format);
		}
	}
	
	private List<Player> getLocalPlayers(Player player) {
		List<Player> players = new ArrayList<Player>();
		players.add(player);
		for(Player other : Bukkit.getOnlinePlayers()) {
			// The world check runs first, so distance is only measured within one world. Spies
			// pass from any world. The sender passes this test too, after already being added
			// above.
			if((other.getWorld() == player.getWorld() && other.getLocation().distance(player.getLocation()) <= Config.getDouble("local-chat-radius")) || other.hasPermission("superchat.spy")) {
				players.add(other);
			}
		}
		return players;
	}
	
	/**
	 * Converts every &-code for all ChatColor values, so "&aHi" becomes green "Hi". The match is
	 * case-sensitive.
	 */
	public static String getColors(String string) {
			for (ChatColor color : ChatColor.values()) {
				string = string.replaceAll("&"+color.getChar(), color.toString());
			}
		return string;
	}
	/**
	 * Each color is converted only if the player has superchat.colors.<lowercased enum name>; for
	 * example superchat.colors.red allows &c. Codes without that permission stay as typed.
	 */
	public static String getColors(String string, Player player) {
		for (ChatColor color : ChatColor.values()) {
			if(player.hasPermission("superchat.colors."+color.name().toLowerCase())){
				string = string.replaceAll("&"+color.getChar(), color.toString());
			}
		}
		return string;
	}
	
	/**
	 * At 14:05:09, "%H:%i:%s %a" gives "14:05:09 pm", %h gives "02" and %g gives "2". Calendar.HOUR
	 * gives 0 at noon and midnight.
	 */
	public static String getTime(String string) {
		final Calendar calendar = Calendar.getInstance();
		string = string.replaceAll("%h", String.format("%02d", calendar.get(Calendar.HOUR)));
		string = string.replaceAll("%H", String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)));
		string = string.replaceAll("%g", Integer.toString(calendar.get(Calendar.HOUR)));
		string = string.replaceAll("%G", Integer.toString(calendar.get(Calendar.HOUR_OF_DAY)));
		string = string.replaceAll("%i", String.format("%02d", calendar.get(Calendar.MINUTE)));
		string = string.replaceAll("%s", String.format("%02d", calendar.get(Calendar.SECOND)));
		string = string.replaceAll("%a", (calendar.get(Calendar.AM_PM) == Calendar.AM) ? "am" : "pm");
		string = string.replaceAll("%A", (calendar.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM");
		return string;
	}
	
	public static void log(String message) {
		SuperChat.log(message);
	}
	
	/**
	 * Holders of superchat.noblacklist get the message back unchanged. Otherwise each
	 * space-separated word is looked up as blacklist.list.<word>, and any replacement found is
	 * swapped in and logged. For example, with noob mapped to "***", "you noob" becomes "you ***".
	 */
	public static String removeWarningWords(String message, Player player) {
		if(player.hasPermission("superchat.noblacklist")) return message;
		// Arrays.asList is fixed-size but allows set. Double spaces yield empty words, so the
		// inner spacing is kept, while split drops trailing spaces. The rejoin below puts no space
		// before the first word, and an empty message comes back empty.
		List<String> words = Arrays.asList(message.split(" "));
		for(int i=0;i<words.size();i++) {
			String word = words.get(i);
			String replacement = Config.getString("blacklist.list."+word);
			if(replacement != null && !word.equalsIgnoreCase(".")) {
				words.set(i, replacement);
				log("Player "+player.getName()+" used word '"+word+"'. Replace it by '"+replacement+"'.");
			}
		}
		String newmessage = "";
		Boolean first = true;
		for(String word : words) {
			if(first) {
				newmessage = word;
				first = false;
				continue;
			} else {
				newmessage = newmessage + " " + word;
			}
		}
		return newmessage;
	}
}
