/* Stand-in for a SimpleClans2 clan member: the clan it belongs to and that clan's tag. */
package com.p000ison.dev.simpleclans2.api.clanplayer;

public class ClanPlayer {
	private final Clan clan;

	public ClanPlayer(String tag) {
		clan = new Clan(tag);
	}

	public Clan getClan() {
		return clan;
	}

	public static class Clan {
		private final String tag;

		Clan(String tag) {
			this.tag = tag;
		}

		public String getTag() {
			return tag;
		}
	}
}
