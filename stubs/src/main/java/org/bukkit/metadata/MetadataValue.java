/* Stand-in for a Bukkit metadata value, as other plugins (Simple Prefix) set it on a player. */
package org.bukkit.metadata;

public class MetadataValue {
	private final String value;

	public MetadataValue(String value) {
		this.value = value;
	}

	public String asString() {
		return value;
	}
}
