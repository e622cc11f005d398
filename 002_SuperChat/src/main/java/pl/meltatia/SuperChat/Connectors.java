/*
 * Builds a player's chat decorations from optional plugins: faction and clan tags, the world name,
 * the prefix, the suffix and the Towny name. When a plugin or config flag is off, a method returns
 * an empty string, or the unchanged world name. init stores Multiverse, the Vault chat service and
 * SimpleClans2 in static fields. It must run before getWorld, getSimpleClansTag, getPrefix and
 * getSuffix can use them; until then those methods take their fallbacks. Factions and Towny are
 * checked on every call instead. Each tag is the configured format, passed through
 * ChatListener.getColors, with %tag replaced.
 */
package pl.meltatia.SuperChat;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.onarandombox.MultiverseCore.MultiverseCore;
import com.onarandombox.MultiverseCore.api.MultiverseWorld;
import com.p000ison.dev.simpleclans2.api.SCCore;
import com.p000ison.dev.simpleclans2.api.clanplayer.ClanPlayer;
import com.palmergames.bukkit.towny.TownyFormatter;
import com.palmergames.bukkit.towny.object.Resident;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

import pl.meltatia.SuperChat.Util.Config;

/**
 * Klasa odpowiedzialna za umożliwienie integracji z innymi pluginami.
 */
public class Connectors {

    /**
     * Stays null until init finds Multiverse-Core enabled, and getWorld then returns the raw name.
     */
    private static MultiverseCore mv;
    private static Chat chat;
    private static SCCore sc;

    public static void init(){
        if(Bukkit.getPluginManager().isPluginEnabled("Multiverse-Core"))
            mv = (MultiverseCore) Bukkit.getPluginManager().getPlugin("Multiverse-Core");
        if(Bukkit.getPluginManager().isPluginEnabled("Vault")){
            // Vault can be enabled with no chat provider registered, so chat stays null and
            // getPrefix and getSuffix return an empty string.
            RegisteredServiceProvider<Chat> chatProvider = Bukkit.getServer().getServicesManager().getRegistration(Chat.class);
            if(chatProvider != null)
                chat = chatProvider.getProvider();
        }
        if(Bukkit.getPluginManager().isPluginEnabled("SimpleClans2"))
            sc = (SCCore) Bukkit.getPluginManager().getPlugin("SimpleClans2");
    }

    /**
     * Pobiera Tag frakcji gracza po sprawdzeniu jego relacji z innym graczem
     *
     * @param player Pierwszy gracz
     * @param to drugi gracz
     * @return Tag frakcji
     */
    public static String getFactionTag(Player player, Player to) {
        if (!Bukkit.getPluginManager().isPluginEnabled("Factions"))
            return "";
        FPlayer fplayer = FPlayers.i.get(player);
        FPlayer fto = FPlayers.i.get(to);
        // The tag depends on how the two players relate. An empty tag gives no output rather than
        // a format with nothing in place of %tag. For example, format "[%tag] " with tag "ABC"
        // gives "[ABC] ".
        if("".equalsIgnoreCase(fplayer.getChatTag(fto)))
            return "";
        return ChatListener.getColors(Config.getString("faction.format")).replaceAll("%tag", fplayer.getChatTag(fto));
    }

    /**
     * Pobiera tag frakcji gracza
     *
     * @param player Gracz, ktorego tag chcemy pobrac
     * @return Tag frakcji
     */
    public static String getFactionTag(Player player) {
        if (!Bukkit.getPluginManager().isPluginEnabled("Factions"))
            return "";
        FPlayer fplayer = FPlayers.i.get(player);
        // Without a second player this uses the tag that has no relation context, and an empty tag
        // again gives an empty string.
        if("".equalsIgnoreCase(fplayer.getChatTag()))
            return "";
        return ChatListener.getColors(Config.getString("faction.format")).replaceAll("%tag", fplayer.getChatTag());
    }

    public static String getSimpleClansTag(Player player){
        if(!Config.getBoolean("simpleclans.enable")) return "";
        if(sc != null){
            ClanPlayer clanPlayer = sc.getClanPlayerManager().getClanPlayer(player);
            // A player with no ClanPlayer record gets no clan tag.
            if(clanPlayer == null) return "";
            return ChatListener.getColors(Config.getString("simpleclans.format")).replaceAll("%tag", clanPlayer.getClan().getTag());
        }
        return "";
    }

    public static String getWorld(String world){
        if(!Config.getBoolean("multiverse")) return world;
        if(mv != null){
            MultiverseWorld mvWorld = mv.getMVWorldManager().getMVWorld(world);
            // Only worlds that Multiverse knows get its coloured name, and any other world keeps
            // the name passed in.
            if(mvWorld != null)
                return mvWorld.getColoredWorldString();
        }
        return world;
    }

    public static String getPrefix(Player player){
        // Simple Prefix metadata wins over Vault, but only when that plugin is enabled, the config
        // flag is set and the metadata exists. Only the first metadata value is used.
        if((Bukkit.getPluginManager().isPluginEnabled("Simple Prefix") && Config.getBoolean("simpleprefix")) && player.hasMetadata("prefix"))
            return player.getMetadata("prefix").get(0).asString();
        if(chat == null) return "";
        return chat.getPlayerPrefix(player);
    }

    public static String getSuffix(Player player){
        if((Bukkit.getPluginManager().isPluginEnabled("Simple Prefix") && Config.getBoolean("simpleprefix")) && player.hasMetadata("suffix"))
            return player.getMetadata("suffix").get(0).asString();
        if(chat == null) return "";
        return chat.getPlayerSuffix(player);
    }

    public static String getTownyPrefix(Player player){
        if(Config.getBoolean("towny") && Bukkit.getPluginManager().isPluginEnabled("Towny")){
            // A new Resident is built from the player's name on each call and formatted by Towny.
            return TownyFormatter.getFormattedResidentName(new Resident(player.getName()));
        }
        return "";
    }

}
