/* Stand-in for a Towny resident, known by its player's name. */
package com.palmergames.bukkit.towny.object;

public class Resident {
	private final String name;

	public Resident(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
