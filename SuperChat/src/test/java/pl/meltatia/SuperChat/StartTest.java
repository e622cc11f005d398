/*
 * Starts the plugin with only antispam.minsec set and checks that the saved config.yml gains the
 * default formats and messages while keeping the owner's 7, then that a line in the default global
 * format reaches both players, the sender included.
 */
package pl.meltatia.SuperChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.Test;

public class StartTest extends PluginTest {
	
	@Test
	public void startWritesDefaultsKeepsOwnerValuesAndDeliversChat() throws Exception {
		start("{antispam: {minsec: 7}}");
		String config = new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
		assertTrue(config, config.contains("global-chat-format: <%prefix%player%suffix> %message"));
		assertTrue(config, config.contains("  minsec: 7"));
		assertTrue(config, config.contains("    wither: Player %player death by %cause"));
		assertTrue(config, config.contains("  reloaded: Reloaded!"));
		
		Player alice = join("Alice", "world", 0);
		Player bob = join("Bob", "world", 0);
		server.chat(alice, "hello");
		assertEquals(Arrays.asList("<Alice> hello"), alice.messages);
		assertEquals(Arrays.asList("<Alice> hello"), bob.messages);
	}
}
