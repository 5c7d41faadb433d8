package org.renvanor.jetRanks;

import java.io.File;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.renvanor.jetRanks.commands.Commander;

/**
 * The plugin's main class: saves the default ranks.json, then registers the sign listener and the
 * jetRanks command.
 */
public class JetRanks extends JavaPlugin
{
	private static JetRanks instance;

	@Override
	public void onEnable()
	{
		instance = this;
		if(!new File(getDataFolder(), "ranks.json").exists())
		{
			saveResource("ranks.json", false);
		}
		getServer().getPluginManager().registerEvents(new Events(), this);
		getCommand("jetRanks").setExecutor(new Commander());
	}

	public static JetRanks getInstance()
	{
		return instance;
	}

	public static PluginDescriptionFile getPDF()
	{
		return instance.getDescription();
	}

	public void logError(String message)
	{
		getLogger().severe(message);
	}
}
