/*
 * Supplies the prefix, suffix, world, faction, guild and clan text that ChatListener puts into
 * chat formats, each from an optional plugin. init stores handles for Multiverse, Vault chat,
 * SimpleClans2 and SimpleClans if they are enabled when it runs. Factions, kGildie, Simple Prefix
 * and Towny are instead checked on every call. Each getter returns "" (or the raw world name) when
 * its plugin or config option is off, so the placeholder disappears from the line.
 */
package pl.meltatia.SuperChat;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.onarandombox.MultiverseCore.MultiverseCore;
import com.p000ison.dev.simpleclans2.api.SCCore;
import com.p000ison.dev.simpleclans2.api.clanplayer.ClanPlayer;
import com.palmergames.bukkit.towny.TownyFormatter;
import com.palmergames.bukkit.towny.object.Resident;

import net.milkbowl.vault.chat.Chat;
import net.sacredlabyrinth.phaed.simpleclans.Clan;
import net.sacredlabyrinth.phaed.simpleclans.SimpleClans;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

import pl.meltatia.SuperChat.Util.Config;
import pl.meltatia.kGildie.KGildie;

public class Connectors {
	
	/**
	 * Each handle stays null unless init found its plugin, and every getter treats null as the
	 * plugin being absent.
	 */
	private static MultiverseCore mv;
	private static Chat chat;
	private static SCCore sc;
	private static SimpleClans sclans;
	
	public static void init() {
		if(Bukkit.getPluginManager().isPluginEnabled("Multiverse-Core")) {
			mv = (MultiverseCore) Bukkit.getPluginManager().getPlugin("Multiverse-Core");
		}
		if(Bukkit.getPluginManager().isPluginEnabled("Vault")) {
			RegisteredServiceProvider<Chat> chatProvider = Bukkit.getServer().getServicesManager().getRegistration(Chat.class);
			if (chatProvider != null) {
				chat = chatProvider.getProvider();
			}
		}
		if(Bukkit.getPluginManager().isPluginEnabled("SimpleClans2")) {
			sc = (SCCore) Bukkit.getPluginManager().getPlugin("SimpleClans2");
		}
		if(Bukkit.getPluginManager().isPluginEnabled("SimpleClans")) {
			sclans = (SimpleClans) Bukkit.getPluginManager().getPlugin("SimpleClans");
		}
	}
	
	/**
	 * Returns the tag as seen by the viewer `to`, wrapped in faction.format with %tag replaced. An
	 * empty tag returns "", so the format's decoration is dropped too.
	 */
	public static String getFactionTag(Player player, Player to) {
		if(!Bukkit.getPluginManager().isPluginEnabled("Factions")) return "";
		FPlayer fplayer = FPlayers.i.get(player);
		FPlayer fto = FPlayers.i.get(to);
		if("".equalsIgnoreCase(fplayer.getChatTag(fto))) return "";
		return ChatListener.getColors(Config.getString("faction.format")).replaceAll("%tag", fplayer.getChatTag(fto));
	}
	
	/**
	 * This is the viewer-independent form, used for the console log line.
	 */
	public static String getFactionTag(Player player) {
		if(!Bukkit.getPluginManager().isPluginEnabled("Factions")) return "";
		FPlayer fplayer = FPlayers.i.get(player);
		if("".equalsIgnoreCase(fplayer.getChatTag())) return "";
		return ChatListener.getColors(Config.getString("faction.format")).replaceAll("%tag", fplayer.getChatTag());
	}
	
	/**
	 * The tag is stripped of every ChatColor code only to test whether any visible text remains.
	 * The tag itself is inserted with its colors.
	 */
	public static String getGuildTag(Player player, Player to) {
		if(!Bukkit.getPluginManager().isPluginEnabled("kGildie")) return "";
		String string = ChatListener.getColors(Config.getString("gildie.format"));
		String tag = KGildie.getTag(player, to, false);
		String nocolor = tag;
		for(ChatColor color : ChatColor.values()) {
			nocolor = nocolor.replaceAll(color.toString(), "");
		}
		// A tag made only of color codes is passed through without the format
		if("".equalsIgnoreCase(nocolor)) return tag;
		return string.replaceAll("%tag", tag);		
	}
	
	/**
	 * SimpleClans2 takes priority over SimpleClans when both were enabled at init. A player with
	 * no clan-player record gets "".
	 */
	public static String getSimpleClansTag(Player player) {
		if(!Config.getBoolean("simpleclans.enable")) return "";
		if(sc != null) {
			ClanPlayer clanPlayer = sc.getClanPlayerManager().getClanPlayer(player);
			if(clanPlayer == null) return "";
			return ChatListener.getColors(Config.getString("simpleclans.format")).replaceAll("%tag", clanPlayer.getClan().getTag());
		} else if(sclans != null) {
			net.sacredlabyrinth.phaed.simpleclans.ClanPlayer cp = sclans.getClanManager().getClanPlayer(player);
			if(cp != null) {
				Clan clan = cp.getClan();
				return ChatListener.getColors(Config.getString("simpleclans.format")).replaceAll("%tag", clan.getTag());
			} else {
				return "";
			}
		} else {
			return "";
		}
	}
	
	/**
	 * Gives Multiverse's colored world name only when the multiverse option is on and Multiverse
	 * was enabled at init and knows the world. Otherwise the raw name is returned.
	 */
	public static String getWorld(String world) {
		if (!Config.getBoolean("multiverse")) return world;
		if(mv != null && mv.getMVWorldManager().getMVWorld(world) != null) {
			return mv.getMVWorldManager().getMVWorld(world).getColoredWorldString();
		} else {
			return world;
		}
	}
	
	/**
	 * Simple Prefix metadata is used only when that plugin is enabled, the simpleprefix option is
	 * on, and the player carries "prefix" metadata; the first metadata value is taken. Otherwise
	 * the prefix comes from Vault chat, or "" if init found no chat provider.
	 */
	public static String getPrefix(Player player) {
		if(Bukkit.getPluginManager().isPluginEnabled("Simple Prefix") && Config.getBoolean("simpleprefix") && player.hasMetadata("prefix")) {
			return player.getMetadata("prefix").get(0).asString();
		} else {
			if(chat == null) return "";
			return chat.getPlayerPrefix(player);
		}
	}
	
	/**
	 * Mirrors getPrefix, using "suffix" metadata and the Vault player suffix.
	 */
	public static String getSuffix(Player player) {
		if(Bukkit.getPluginManager().isPluginEnabled("Simple Prefix") && Config.getBoolean("simpleprefix") && player.hasMetadata("suffix")) {
			return player.getMetadata("suffix").get(0).asString();
		} else {
			if(chat == null) return "";
			return chat.getPlayerSuffix(player);
		}
	}
	
	/**
	 * Builds a fresh Resident from the player's name and returns Towny's formatted name, or ""
	 * when the option or Towny is off.
	 */
	public static String getTownyPrefix(Player player) {
		if(Config.getBoolean("towny") && Bukkit.getPluginManager().isPluginEnabled("Towny")) {
			return TownyFormatter.getFormattedResidentName(new Resident(player.getName()));
		} else {
			return "";
		}
	}
}
