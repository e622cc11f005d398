/* Stand-in for a Factions player: the chat tag of its faction, "" without one, the same to every viewer. */
package com.massivecraft.factions;

public class FPlayer {
	public String tag = "";

	public String getChatTag() {
		return tag;
	}

	public String getChatTag(FPlayer viewer) {
		return tag;
	}
}
