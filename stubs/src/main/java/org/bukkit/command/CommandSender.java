// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

/**
 * Who runs a command: gets messages and holds permissions.
 */
public interface CommandSender
{
	void sendMessage(String message);

	boolean hasPermission(String permission);
}
