package pl.meltatia.SuperChat;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.metadata.MetadataValue;
import org.junit.Test;

import com.massivecraft.factions.FPlayers;
import com.onarandombox.MultiverseCore.MultiverseCore;
import com.p000ison.dev.simpleclans2.api.SCCore;
import com.p000ison.dev.simpleclans2.api.clanplayer.ClanPlayer;
import com.palmergames.bukkit.towny.TownyFormatter;

import net.milkbowl.vault.chat.Chat;
import net.sacredlabyrinth.phaed.simpleclans.Clan;
import net.sacredlabyrinth.phaed.simpleclans.SimpleClans;
import pl.meltatia.kGildie.KGildie;

/** Every hooked plugin is enabled; Connectors keeps what init found, so this class runs in a JVM of its own. */
public class HooksTest extends PluginTest {
	
	private Player alice, bob;
	
	private void start(String config) throws Exception {
		start("{antispam: {enable: false}, " + config + "}", "Vault", "Multiverse-Core", "Factions", "SimpleClans", "SimpleClans2", "kGildie", "Towny", "Simple Prefix");
		alice = join("Alice", "world", 0);
		bob = join("Bob", "world", 0);
	}
	
	@Test
	public void prefixAndSuffixComeFromVaultUnlessSimplePrefixMetadataIsSet() throws Exception {
		start("simpleprefix: true, global-chat-format: '%prefix%player%suffix: %message'");
		Chat chat = server.getServicesManager().getRegistration(Chat.class).getProvider();
		chat.prefixes.put("Alice", "&c[VIP]");
		chat.suffixes.put("Alice", "!");
		chat.prefixes.put("Bob", "[VIP]");
		// With simpleprefix on, Bob's prefix metadata wins over his Vault prefix; Alice, without
		// metadata, keeps Vault's coloured prefix and suffix, and Carol, known to neither, gets
		// both empty.
		bob.metadata.put("prefix", new MetadataValue("[Meta]"));
		server.chat(alice, "a");
		server.chat(bob, "b");
		server.chat(join("Carol", "world", 0), "c");
		assertEquals(Arrays.asList("\u00a7c[VIP]Alice!: a", "[Meta]Bob: b", "Carol: c"), alice.messages);
	}
	
	@Test
	public void worldIsMultiverseColouredName() throws Exception {
		start("multiverse: true, global-chat-format: '%world %message'");
		((MultiverseCore) server.getPluginManager().getPlugin("Multiverse-Core")).getMVWorldManager().worlds.put("world", new MultiverseCore.MultiverseWorld("&aOverworld"));
		server.chat(alice, "a");
		server.chat(join("Carol", "nether", 0), "c");
		// A world Multiverse does not know, such as nether here, falls back to its plain name.
		assertEquals(Arrays.asList("\u00a7aOverworld a", "nether c"), alice.messages);
	}
	
	@Test
	public void factionGuildAndClanTagsFillEachCopyAndVanishWhenEmpty() throws Exception {
		start("faction: {enable: true, format: '&c[%tag]'}, gildie: {enable: true, format: '{%tag}'}, simpleclans: {enable: true},"
				+ " global-chat-format: '%faction%gildia%clan%player: %message'");
		FPlayers.i.get(alice).tag = "Wolves";
		KGildie.tags.put("Alice", "G1");
		KGildie.tags.put("Bob", "\u00a7c");
		((SCCore) server.getPluginManager().getPlugin("SimpleClans2")).getClanPlayerManager().players.put("Alice", new ClanPlayer("C2"));
		((SimpleClans) server.getPluginManager().getPlugin("SimpleClans")).getClanManager().players.put("Alice", new net.sacredlabyrinth.phaed.simpleclans.ClanPlayer(new Clan("C1")));
		server.chat(alice, "a");
		server.chat(bob, "b");
		// Alice is in both SimpleClans and SimpleClans2, yet only the SimpleClans2 tag C2 appears.
		// Bob has no faction or clan and a guild tag that is only a colour code; his line keeps
		// just a §c before his name, with no empty brackets from any format.
		assertEquals(Arrays.asList("\u00a7c[Wolves]{G1}[C2]Alice: a", "\u00a7cBob: b"), bob.messages);
	}
	
	@Test
	public void townyPrefixOnlyWhenOn() throws Exception {
		start("towny: true");
		TownyFormatter.titles.put("Alice", "Mayor ");
		assertEquals("Mayor Alice", Connectors.getTownyPrefix(alice));
		// Switching the config off after start empties the prefix, so getTownyPrefix reads the
		// towny setting on each call.
		SuperChat.getI().getConfig().set("towny", false);
		assertEquals("", Connectors.getTownyPrefix(alice));
	}
}
