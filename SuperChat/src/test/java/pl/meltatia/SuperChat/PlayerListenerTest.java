package pl.meltatia.SuperChat;

import static org.junit.Assert.assertEquals;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.Test;

import pl.meltatia.SuperChat.Util.Config;
import pl.meltatia.SuperChat.Util.Database;

public class PlayerListenerTest extends PluginTest {
	
	@Test
	public void joinQuitAndKickSetMessagesAndTheAntispamEntry() throws Exception {
		start("{}");
		assertEquals("\u00a7ePlayer Alice joined.", server.join("Alice", at("world", 0)).getMessage());
		Player alice = server.getPlayer("Alice");
		// Chatting first means the 0 read after leaving is not met just by a player who never
		// spoke; kick gets the same leave message as quit.
		server.chat(alice, "hi");
		assertEquals("\u00a7ePlayer Alice leaved.", server.quit(alice).getMessage());
		assertEquals(0L, (long) Database.getUser("Alice").getLastMessage());
		Player bob = server.join("Bob", at("world", 0)).getPlayer();
		server.chat(bob, "hi");
		assertEquals("\u00a7ePlayer Bob leaved.", server.kick(bob).getMessage());
		assertEquals(0L, (long) Database.getUser("Bob").getLastMessage());
	}
	
	@Test
	public void deathMessageFillsCauseAndKillerOnlyForEntityAttack() throws Exception {
		start("{messages: {death: {projectile: '%player shot by %killer'}}}");
		Player alice = server.join("Alice", at("world", 0)).getPlayer();
		Player bob = server.join("Bob", at("world", 0)).getPlayer();
		// Only projectile is overridden in config. The default entity-attack message names Bob as
		// killer, and %killer stays literal without a killer; the projectile message leaves
		// %killer literal even with Bob as killer.
		assertEquals("Player Alice death by fall", server.die(alice, DamageCause.FALL, null).getMessage());
		assertEquals("Player Alice death by Bob", server.die(alice, DamageCause.ENTITY_ATTACK, bob).getMessage());
		assertEquals("Player Alice death by %killer", server.die(alice, DamageCause.ENTITY_ATTACK, null).getMessage());
		assertEquals("Alice shot by %killer", server.die(alice, DamageCause.PROJECTILE, bob).getMessage());
		// A drowning death, or one with no damage cause at all, keeps the server's own message
		// unchanged.
		assertEquals("Alice died", server.die(alice, DamageCause.DROWNING, null).getMessage());
		alice.lastDamageCause = null;
		PlayerDeathEvent death = new PlayerDeathEvent(alice, "Alice died");
		new PlayerListener().onPlayerDeath(death);
		assertEquals("Alice died", death.getMessage());
	}
	
	@Test
	public void messagesBreakLinesAndAMissingOneGivesItsPath() throws Exception {
		start("{messages: {join: '&aHi %player%new_line%two\\nthree'}}");
		// Both %new_line and the literal backslash-n kept by YAML's single quotes become line
		// breaks; a missing message yields its own config path.
		assertEquals("\u00a7aHi Alice\ntwo\nthree", server.join("Alice", at("world", 0)).getMessage());
		assertEquals("messages.nothing", Config.getMessage("nothing"));
	}
}
