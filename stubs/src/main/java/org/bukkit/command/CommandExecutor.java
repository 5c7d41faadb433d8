// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

/**
 * Runs a command; returning false sends the sender the command's usage.
 */
public interface CommandExecutor
{
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
