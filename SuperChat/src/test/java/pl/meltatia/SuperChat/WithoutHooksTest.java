package pl.meltatia.SuperChat;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.Test;

import net.sacredlabyrinth.phaed.simpleclans.Clan;
import net.sacredlabyrinth.phaed.simpleclans.ClanPlayer;
import net.sacredlabyrinth.phaed.simpleclans.SimpleClans;

/** Of the hooked plugins only SimpleClans is enabled; a JVM of its own, as Connectors keeps what init found. */
public class WithoutHooksTest extends PluginTest {
	
	@Test
	public void absentPluginsGiveNothingAndSimpleClansServesClans() throws Exception {
		// All hooks are switched on but only SimpleClans is enabled; %world falls back to the
		// plain world name and the other absent hooks give nothing.
		start("{multiverse: true, simpleprefix: true, towny: true, faction: {enable: true}, gildie: {enable: true, format: '{%tag}'},"
				+ " simpleclans: {enable: true}, global-chat-format: '%world|%prefix|%suffix|%faction|%gildia|%clan%player'}", "SimpleClans");
		Player alice = join("Alice", "world", 0);
		Player bob = join("Bob", "world", 0);
		((SimpleClans) server.getPluginManager().getPlugin("SimpleClans")).getClanManager().players.put("Alice", new ClanPlayer(new Clan("C1")));
		server.chat(alice, "a");
		server.chat(bob, "b");
		// Bob has no clan, so %clan is empty for him while Alice's gives [C1].
		assertEquals(Arrays.asList("world|||||[C1]Alice", "world|||||Bob"), alice.messages);
		assertEquals("", Connectors.getTownyPrefix(alice));
	}
}
