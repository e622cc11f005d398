/* Stand-in for a SimpleClans clan member: the clan it belongs to. */
package net.sacredlabyrinth.phaed.simpleclans;

public class ClanPlayer {
	private final Clan clan;

	public ClanPlayer(Clan clan) {
		this.clan = clan;
	}

	public Clan getClan() {
		return clan;
	}
}
