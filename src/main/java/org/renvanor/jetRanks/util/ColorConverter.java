package org.renvanor.jetRanks.util;

import org.bukkit.ChatColor;

/**
 * Turns a rank's colour character from ranks.json into its ChatColor.
 */
public class ColorConverter
{
	/**
	 * '6' gives GOLD; a character that is no colour code gives WHITE.
	 */
	public static ChatColor charConvert(char color)
	{
		return "0123456789abcdef".indexOf(color) < 0 ? ChatColor.WHITE : ChatColor.getByChar(color);
	}
}
