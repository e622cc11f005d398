/* Stand-in for Multiverse-Core: the coloured names of the worlds it knows. */
package com.onarandombox.MultiverseCore;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class MultiverseCore extends JavaPlugin {
	private final WorldManager worldManager = new WorldManager();

	public WorldManager getMVWorldManager() {
		return worldManager;
	}

	public static class WorldManager {
		public final Map<String, MultiverseWorld> worlds = new HashMap<String, MultiverseWorld>();

		/** Null for a world it does not know. */
		public MultiverseWorld getMVWorld(String name) {
			return worlds.get(name);
		}
	}

	public static class MultiverseWorld {
		private final String coloredName;

		public MultiverseWorld(String coloredName) {
			this.coloredName = coloredName;
		}

		public String getColoredWorldString() {
			return coloredName;
		}
	}
}
