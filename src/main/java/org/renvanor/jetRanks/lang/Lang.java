/*
 * Holds each chat message with its %placeholder% markers; toString turns every '&' into '§', so
 * PLUGIN_PREFIX prints as "§8[§6jetRanks§8] ".
 */
package org.renvanor.jetRanks.lang;

/**
 * The plugin's messages. "&" colour codes become "§" ones, as in Rank.
 */
public enum Lang
{
	PLUGIN_PREFIX("&8[&6jetRanks&8] "),
	SYNTAX_ERROR("&cUsage: %usage%"),
	PERMISSION_DENIED("&cYou don't have permission to do that."),
	RANK_HEADER("%prefix% %name%%price%"),
	DESCRIPTION("Description: %description%"),
	RANKUP("Rankup: %rankup%"),
	PERKS("Perks: %perks%");

	private final String text;

	Lang(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		// Every '&' is replaced, so a literal ampersand in a message also becomes '§'.
		return text.replace("&", "§");
	}
}
