// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

/**
 * A command from plugin.yml, handed to its executor.
 */
public class Command
{
	private final String usage;
	private CommandExecutor executor;

	public Command(String usage)
	{
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	/**
	 * Runs the executor and, when it returns false, sends the usage with "<command>" as the label typed.
	 */
	public void execute(CommandSender sender, String label, String[] args)
	{
		if (!executor.onCommand(sender, this, label, args))
		{
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
