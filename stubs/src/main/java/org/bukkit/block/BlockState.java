// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.block;

/**
 * What a block holds, such as a sign's text.
 */
public class BlockState
{
}
