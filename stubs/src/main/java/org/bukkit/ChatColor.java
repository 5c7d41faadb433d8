// Stand-in for the Minecraft server's Bukkit API: the chat colour codes.
package org.bukkit;

/**
 * A chat code, written into text as "§" and its character.
 */
public enum ChatColor
{
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public static ChatColor getByChar(char code)
	{
		for (ChatColor color : values())
		{
			if (color.code == code)
			{
				return color;
			}
		}
		return null;
	}

	public static String stripColor(String text)
	{
		return text.replaceAll("(?i)§[0-9a-fk-or]", "");
	}

	@Override
	public String toString()
	{
		return "§" + code;
	}
}
