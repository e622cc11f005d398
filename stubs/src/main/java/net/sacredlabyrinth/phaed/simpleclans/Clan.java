/* Stand-in for a SimpleClans clan: its tag. */
package net.sacredlabyrinth.phaed.simpleclans;

public class Clan {
	private final String tag;

	public Clan(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}
}
