// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.block;

/**
 * How a player used a block.
 */
public enum Action
{
	RIGHT_CLICK_BLOCK
}
