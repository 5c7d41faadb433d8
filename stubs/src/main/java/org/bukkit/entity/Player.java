// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * A player in the game.
 */
public interface Player extends CommandSender
{
}
