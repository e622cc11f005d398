/* Stand-in for the kGildie plugin: the guild tag it holds for each player, "" without a guild, the same to every viewer. */
package pl.meltatia.kGildie;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class KGildie {
	public static final Map<String, String> tags = new HashMap<String, String>();

	public static String getTag(Player player, Player viewer, boolean flag) {
		return tags.getOrDefault(player.getName(), "");
	}
}
