// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plugin's main class, given its server, description and data folder before onEnable.
 */
public class JavaPlugin
{
	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;

	/**
	 * Called by the stand-in server when it loads the plugin.
	 */
	public void init(Server server, PluginDescriptionFile description, File dataFolder)
	{
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		plugins.put(getClass(), this);
	}

	public void onEnable()
	{
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type)
	{
		return type.cast(plugins.get(type));
	}

	public Server getServer()
	{
		return server;
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public Logger getLogger()
	{
		return Logger.getLogger(description.getName());
	}

	public Command getCommand(String name)
	{
		return server.getPluginCommand(name);
	}

	/**
	 * Copies a resource of the plugin's jar into its data folder, keeping a file already there unless replace is set.
	 */
	public void saveResource(String name, boolean replace)
	{
		File file = new File(dataFolder, name);
		file.getParentFile().mkdirs();
		try
		{
			if (replace || !file.exists())
			{
				Files.copy(getClass().getClassLoader().getResourceAsStream(name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
