package pl.meltatia.SuperChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.junit.Test;

public class ChatListenerTest extends PluginTest {
	
	/**
	 * Spliced into most configs so that a player's back-to-back messages are not held back; the
	 * antispam test shows that antispam applies when it is not switched off.
	 */
	private static final String NO_ANTISPAM = "antispam: {enable: false}";
	
	@Test
	public void formatFillsPlaceholdersAndColoursOnlyPermittedCodes() throws Exception {
		start("{" + NO_ANTISPAM + ", global-chat-format: '&c[%world] %player/%displayname%prefix: %message'}");
		Player alice = join("Alice", "world", 0, "superchat.colors.red");
		Player bob = join("Bob", "world", 0, "superchat.colors.bold");
		server.chat(alice, "&cred &lbold");
		server.chat(bob, "&cred &lbold");
		assertEquals(Arrays.asList("\u00a7c[world] Alice/Alice: \u00a7cred &lbold", "\u00a7c[world] Bob/Bob: &cred \u00a7lbold"), bob.messages);
	}
	
	@Test
	public void logLineIsPlainAndEnded() throws Exception {
		start("{" + NO_ANTISPAM + ", global-chat-format: '&a<%player> %message'}");
		Player alice = join("Alice", "world", 0, "superchat.colors.red");
		// System.out is restored in finally, so a failing chat call cannot leave later output
		// going to the buffer.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			server.chat(alice, "&chi");
		} finally {
			System.setOut(console);
		}
		// The console copy must lose both the format's &a and Alice's permitted &c, start after a
		// line break and end with the platform line separator.
		assertTrue(out.toString(), out.toString().endsWith("\n<Alice> hi" + System.lineSeparator()));
	}
	
	@Test
	public void antispamHoldsBackOnlyTheSenderWithoutBypass() throws Exception {
		start("{antispam: {minsec: 60}}");
		Player alice = join("Alice", "world", 0);
		Player bob = join("Bob", "world", 0);
		Player carol = join("Carol", "world", 0, "superchat.bypass");
		// With minsec 60, Alice's second line comes within the window, so only she gets the
		// warning, and nobody receives "two"; Bob is a different sender, and Carol's
		// superchat.bypass lets both of her lines through.
		server.chat(alice, "one");
		server.chat(alice, "two");
		server.chat(bob, "three");
		server.chat(carol, "four");
		server.chat(carol, "five");
		assertEquals(Arrays.asList("<Alice> one", "\u00a74Don't spam!", "<Bob> three", "<Carol> four", "<Carol> five"), alice.messages);
		assertEquals(Arrays.asList("<Alice> one", "<Bob> three", "<Carol> four", "<Carol> five"), bob.messages);
	}
	
	@Test
	public void localChatReachesNearbyPlayersOfTheWorldAndSpies() throws Exception {
		start("{" + NO_ANTISPAM + ", local-chat: true, local-chat-radius: 10, local-chat-format: 'L %player: %message'}");
		Player alice = join("Alice", "world", 0);
		Player near = join("Near", "world", 10);
		Player far = join("Far", "world", 11);
		Player other = join("Other", "nether", 0);
		Player spy = join("Spy", "nether", 500, "superchat.spy");
		// Near is exactly 10 away and still receives, while Far at 11 does not, so the radius is
		// inclusive; Other is in another world, and Spy receives despite being 500 away in the
		// nether.
		server.chat(alice, "hi");
		assertEquals(Arrays.asList("L Alice: hi"), alice.messages);
		assertEquals(Arrays.asList("L Alice: hi"), near.messages);
		assertEquals(Arrays.asList("L Alice: hi"), spy.messages);
		assertEquals(Collections.emptyList(), far.messages);
		assertEquals(Collections.emptyList(), other.messages);
	}
	
	@Test
	public void bangAndGlobalChatAutoSendToEveryone() throws Exception {
		start("{" + NO_ANTISPAM + ", local-chat: true, local-chat-radius: 10, local-chat-format: 'L %player: %message'}");
		Player alice = join("Alice", "world", 0, "superchat.globalchat");
		Player bob = join("Bob", "world", 0);
		Player carol = join("Carol", "world", 0, "superchat.globalchat.all");
		Player far = join("Far", "nether", 0);
		// Alice's leading "!" is stripped and the line goes out in the default global format; Bob
		// lacks superchat.globalchat, so "!local" stays local with its "!"; Carol's
		// superchat.globalchat.all sends plain text globally, which is why Far in the nether gets
		// Alice's and Carol's lines but not Bob's.
		server.chat(alice, "!hi!");
		server.chat(bob, "!local");
		server.chat(carol, "auto");
		assertEquals(Arrays.asList("<Alice> hi!", "L Bob: !local", "<Carol> auto"), alice.messages);
		assertEquals(Arrays.asList("<Alice> hi!", "<Carol> auto"), far.messages);
	}
	
	@Test
	public void globalChatAutoOffKeepsGlobalChatAllHoldersLocal() throws Exception {
		start("{" + NO_ANTISPAM + ", local-chat: true, global-chat-auto: false}");
		Player carol = join("Carol", "world", 0, "superchat.globalchat.all");
		Player far = join("Far", "nether", 0);
		server.chat(carol, "auto");
		assertEquals(Collections.emptyList(), far.messages);
	}
	
	@Test
	public void blacklistReplacesAndLogsListedWordsUnlessNoblacklist() throws Exception {
		start("{" + NO_ANTISPAM + ", blacklist: {enable: true, list: {darn: '***'}}}");
		final List<String> log = new ArrayList<String>();
		// Collects what the plugin logs under the name SuperChat; the expected list shows that
		// only Alice's replacement is logged.
		Logger.getLogger("SuperChat").addHandler(new Handler() {
			public void publish(LogRecord record) { log.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		Player alice = join("Alice", "world", 0);
		Player bob = join("Bob", "world", 0, "superchat.noblacklist");
		// Only the whole word is replaced: "darned" passes untouched, and Bob's
		// superchat.noblacklist exempts him.
		server.chat(alice, "darn it darned");
		server.chat(bob, "darn");
		assertEquals(Arrays.asList("<Alice> *** it darned", "<Bob> darn"), alice.messages);
		assertEquals(Arrays.asList("Player Alice used word 'darn'. Replace it by '***'."), log);
	}
	
	@Test
	public void timeFieldsAgree() {
		// All fields come from one call, so they describe the same instant. For example, at
		// 15:07:42 the first field parses as 3, %g is "3", %G is "15" and %a is "pm"; at noon or
		// midnight both 12-hour fields read 0, because hour % 12 is 0.
		String[] t = ChatListener.getTime("%h %H %g %G %i %s %a %A").split(" ");
		int hour = Integer.parseInt(t[1]);
		assertEquals(Integer.parseInt(t[0]), hour % 12);
		assertEquals(Integer.toString(hour % 12), t[2]);
		assertEquals(Integer.toString(hour), t[3]);
		assertTrue(t[4].matches("[0-5]\\d") && t[5].matches("[0-5]\\d"));
		assertEquals(hour < 12 ? "am" : "pm", t[6]);
		assertEquals(t[6].toUpperCase(), t[7]);
	}
	
	@Test
	public void timeFillsTheFormat() throws Exception {
		start("{" + NO_ANTISPAM + ", global-chat-format: '[%time] %message', time-format: '%H:%i %A'}");
		Player alice = join("Alice", "world", 0);
		server.chat(alice, "hi");
		// The pattern requires %H and %i to be two digits each and %A to be upper case.
		assertTrue(alice.messages.get(0), alice.messages.get(0).matches("\\[\\d\\d:\\d\\d (AM|PM)\\] hi"));
	}
}
