// Stand-in for the Minecraft server's Bukkit API: a block is a sign post or air.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * A block in the world; it holds a sign, or nothing.
 */
public class Block
{
	private final Sign sign;

	public Block(Sign sign)
	{
		this.sign = sign;
	}

	public Material getType()
	{
		return sign == null ? Material.AIR : Material.SIGN_POST;
	}

	public BlockState getState()
	{
		return sign;
	}
}
