/*
 * Holds one rank's display fields, built from raw config values that may be missing. The
 * constructor replaces each null argument with a fallback and logs an error through the plugin
 * instance. In prefix, description, rankup, perks and price it turns '&' into '§', so colour codes
 * written in the config render as Minecraft formatting codes. getColorCode turns the stored colour
 * character into a ChatColor via ColorConverter.
 */
package org.renvanor.jetRanks;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.renvanor.jetRanks.util.ColorConverter;

public class Rank {
	String name, rankID, prefix, description, rankup, perks, price;
	/**
	 * A single formatting-code character, taken from the first character of the configured colour
	 * string.
	 */
	char color;
	public Rank(String name, String rankID, String prefix, String description, String rankup, String perks, String price, String color, int i)
	{
		try
		{
			// requireNonNull turns a null name into a NullPointerException so the catch below
			// supplies the fallback.
			this.name = Objects.requireNonNull(name);
		}
		catch (NullPointerException e)
		{
			// The index makes fallback names distinct, e.g. the entry at position 3 becomes
			// "Unknown3".
			this.name = "Unknown"+i; 
			JetRanks.getPlugin(JetRanks.class).logError("Name field for a rank has been improperly configured or removed. Supplying temporary name: "+this.name+" This is a required field.");
		}
		try
		{
			this.rankID = rankID;
			// A null rankID is assigned first, then throws here on equals, landing in the catch.
			// An empty one falls back to the name without logging.
			if(rankID.equals("")){
				this.rankID = this.name;
			}
		}
		catch (NullPointerException e)
		{
			this.rankID = this.name; 
			JetRanks.getPlugin(JetRanks.class).logError("rankID field for a rank has been improperly configured or removed. Supplying temporary rankID: "+this.name+"This is a required field.");
		}
		try
		{
			this.prefix = prefix.replace("&", "§");
		}
		catch (NullPointerException e)
		{
			this.prefix = "";
			JetRanks.getPlugin(JetRanks.class).logError("Prefix field for rank "+this.name+"has been improperly configured or removed. For better results, set this equal to \"\"");
		}
		try
		{
			this.description = description.replace("&", "§");
		}
		catch (NullPointerException e)
		{
			this.description = "";
			JetRanks.getPlugin(JetRanks.class).logError("Description field for rank "+this.name+"has been improperly configured or removed. For better results, set this equal to \"\"");
		}
		try
		{
			this.rankup = rankup.replace("&", "§");
		}
		catch (NullPointerException e)
		{
			this.rankup = "";
			JetRanks.getPlugin(JetRanks.class).logError("Rankup field for rank "+this.name+"has been improperly configured or removed. For better results, set this equal to \"\"");
		}
		try
		{
			this.perks = perks.replace("&", "§");
		}
		catch (NullPointerException e)
		{
			this.perks = "";
			JetRanks.getPlugin(JetRanks.class).logError("Perks field for rank "+this.name+"has been improperly configured or removed. For better results, set this equal to \"\"");
		}
		try
		{
			// Only the first character is kept, so "a" and "aqua" both store 'a'.
			this.color = color.charAt(0);
		}
		catch (NullPointerException e)
		{
			// 'f' is the white formatting code, matching the log message below.
			this.color = 'f'; 
			JetRanks.getPlugin(JetRanks.class).logError("Color field for rank "+this.name+"has been improperly configured or removed. This has been replaced with White.");
		}
		try
		{
			this.price = price.replace("&", "§");
		}
		catch (NullPointerException e)
		{
			this.price = "";
			JetRanks.getPlugin(JetRanks.class).logError("Price field for rank "+this.name+"has been improperly configured or removed. For better results, set this equal to \"\"");
		}
	}

	public String getPrice()
	{
		return price;
	}

	public String getName()
	{
		return name;
	}
	public String getSignKey()
	{
		return rankID;
	}
	public String getPrefix()
	{
		return prefix;
	}
	public String getDescription()
	{
		return description;
	}
	public String getRankup()
	{
		return rankup;
	}
	public String getPerks()
	{
		return perks;
	}
	public char getColor()
	{
		return color;
	}
	public ChatColor getColorCode()
	{
		return ColorConverter.charConvert(color);
	}
}
