// Stand-in for the Minecraft server's Bukkit API: plugin.yml, read with SnakeYAML.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A plugin's name, main class, version and commands from its plugin.yml.
 */
public class PluginDescriptionFile
{
	private final Map<String, Object> yml;

	public PluginDescriptionFile(InputStream in)
	{
		yml = new Yaml().load(in);
	}

	public String getName()
	{
		return (String) yml.get("name");
	}

	public String getMain()
	{
		return (String) yml.get("main");
	}

	public String getVersion()
	{
		return yml.get("version").toString();
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands()
	{
		return (Map<String, Map<String, Object>>) yml.get("commands");
	}
}
