// Stand-in for the Minecraft server: it loads the plugins in plugins/ and plays one player who types
// console lines. It is no game server: blocks are signs or air, and no world is kept.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The stand-in server: its plugins, their commands, the signs written and the one player.
 */
public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Sign> signs = new HashMap<>();
	private final PrintStream out;
	private final Player player;

	/**
	 * A server whose player holds the permissions given and whose messages are printed to out.
	 */
	public Server(PrintStream out, String... permissions)
	{
		this.out = out;
		List<String> held = Arrays.asList(permissions);
		player = new Player()
		{
			@Override
			public void sendMessage(String message)
			{
				out.println(message);
			}

			@Override
			public boolean hasPermission(String permission)
			{
				return held.contains(permission);
			}
		};
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public Command getPluginCommand(String name)
	{
		return commands.get(name.toLowerCase());
	}

	/**
	 * Loads the plugin whose plugin.yml the class loader holds, with its data folder in folder, and enables it.
	 */
	public void load(ClassLoader loader, File folder) throws Exception
	{
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		description.getCommands().forEach((name, values) -> commands.put(name.toLowerCase(), new Command((String) values.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, description.getName()));
		plugin.onEnable();
	}

	/**
	 * Handles one typed line: "sign X Y Z line1|line2|line3|line4", "click X Y Z" or a command.
	 */
	public void handle(String line) throws Exception
	{
		String[] words = line.replaceFirst("^/", "").split(" ");
		String place = words.length > 3 ? words[1] + " " + words[2] + " " + words[3] : "";
		if (words[0].equals("sign"))
		{
			String[] lines = Arrays.copyOf((line.split(" ", 5)[4] + "|||").split("\\|", -1), 4);
			pluginManager.callEvent(new SignChangeEvent(player, lines));
			signs.put(place, new Sign(lines));
			for (String written : lines)
			{
				out.println(written);
			}
		}
		else if (words[0].equals("click"))
		{
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(signs.get(place))));
		}
		else if (getPluginCommand(words[0]) != null)
		{
			getPluginCommand(words[0]).execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		else
		{
			out.println("Unknown command.");
		}
	}

	/**
	 * Loads every jar in plugins/, then handles the lines typed, for a player holding the permissions given.
	 */
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(System.out, args);
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
		{
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), new File("plugins"));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			server.handle(line);
		}
	}
}
