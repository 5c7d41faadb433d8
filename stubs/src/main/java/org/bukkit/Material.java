// Stand-in for the Minecraft server's Bukkit API: the block types the plugin tells apart.
package org.bukkit;

/**
 * A block's type.
 */
public enum Material
{
	AIR, SIGN_POST, WALL_SIGN
}
