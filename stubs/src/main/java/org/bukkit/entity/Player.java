/* Stand-in for a Bukkit player: what the server holds of one, and the messages it receives. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.metadata.MetadataValue;

public class Player {
	private final String name;
	public Location location;
	public final Set<String> permissions = new HashSet<String>();
	public final Map<String, MetadataValue> metadata = new HashMap<String, MetadataValue>();
	public final List<String> messages = new ArrayList<String>();
	public EntityDamageEvent lastDamageCause;
	public Player killer;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		// Always the plain name: there is no setDisplayName, unlike Bukkit, where plugins may
		// change it.
		return name;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean hasPermission(String permission) {
		// Only added nodes count, without Bukkit's permission defaults or op status.
		return permissions.contains(permission);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	public List<MetadataValue> getMetadata(String key) {
		return hasMetadata(key) ? Collections.singletonList(metadata.get(key)) : Collections.<MetadataValue>emptyList();
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public Player getKiller() {
		return killer;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}
}
