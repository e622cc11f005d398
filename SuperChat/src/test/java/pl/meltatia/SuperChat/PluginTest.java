package pl.meltatia.SuperChat;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts SuperChat as the stand-in server loads it, through its plugin.yml, with a config.yml written
 * beforehand as a server owner would.
 */
public abstract class PluginTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	protected Server server;
	
	/**
	 * The data folder is named after the name in plugin.yml, so this path holds only while that
	 * name is SuperChat.
	 */
	protected File configFile() {
		return new File(folder.getRoot(), "SuperChat/config.yml");
	}
	
	/** The config is YAML, a flow mapping such as "{antispam: {enable: false}}" will do. */
	protected void start(String config, String... plugins) throws Exception {
		server = new Server();
		// The hooked plugins are enabled before SuperChat loads, so its enable step can find them.
		for(String plugin : plugins) server.enableStandIn(plugin);
		configFile().getParentFile().mkdirs();
		Files.write(configFile().toPath(), config.getBytes(StandardCharsets.UTF_8));
		server.getPluginManager().loadPlugin(getClass().getClassLoader(), folder.getRoot());
	}
	
	protected Location at(String world, double x) {
		return new Location(server.getWorld(world), x, 0, 0);
	}
	
	protected Player join(String name, String world, double x, String... permissions) {
		Player player = server.join(name, at(world, x)).getPlayer();
		// Permissions are added after the join event has fired, so join handlers see none of them.
		player.permissions.addAll(Arrays.asList(permissions));
		return player;
	}
}
