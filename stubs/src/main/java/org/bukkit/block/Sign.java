// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.block;

/**
 * A sign's four lines of text.
 */
public class Sign extends BlockState
{
	private final String[] lines;

	public Sign(String[] lines)
	{
		this.lines = lines;
	}

	public String getLine(int index)
	{
		return lines[index];
	}

	public void setLine(int index, String line)
	{
		lines[index] = line;
	}
}
