/*
 * Turns a sign whose first line reads "[jRank]" into a rank display sign, and answers right-clicks
 * on such signs by sending the rank's details to the clicking player. Both handlers look ranks up
 * through JSON.getRank, which rereads the ranks file on each call. Creation looks up the second
 * line as typed, and writes the rank key onto the third line. A click strips the colour from that
 * third line and looks it up again. Each path is gated by its own permission.
 */
package org.renvanor.jetRanks;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.renvanor.jetRanks.io.JSON;
import org.renvanor.jetRanks.lang.Lang;

public class Events implements Listener
{
	@EventHandler
    public void onSignChange(SignChangeEvent e)
	{
		if(e.getPlayer().hasPermission("jetRanks.createSign"))
		{
			for(int i = 0; i < 4; i++)
			{
				String line = e.getLine(i);
				// The typed second line is matched case-insensitively against the rank keys, so
				// "vip" finds a rank keyed "VIP".
				if(i == 0 && line.equals("[jRank]") && JSON.getRank(e.getLine(1)) != null)
				{
					try{
						Rank selectedRank = JSON.getRank(e.getLine(1));
						e.setLine(0, selectedRank.getPrefix());
						e.setLine(1,  "" + selectedRank.getColorCode() + selectedRank.getName());
						// This gray key line is what onSignClick reads back to find the rank, so
						// it must keep holding the key.
						e.setLine(2, "" + ChatColor.GRAY + selectedRank.getSignKey());
						e.setLine(3, "" + ChatColor.GRAY + "(Click for Info)");
					} catch (NullPointerException ex){
						e.setLine(1, ""+ChatColor.RED+"Rank not found.");
					}
				}
			}
		}
	}

	@EventHandler
	public void onSignClick(PlayerInteractEvent e)
	{
		// Only block right-clicks go on, since other actions may have no clicked block.
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}

		Player p = e.getPlayer();
		if(p.hasPermission("jetRanks.viewSign"))
		{
			Block b = e.getClickedBlock();
			if(b.getType() == Material.SIGN_POST || b.getType() == Material.WALL_SIGN) {
				Sign sign = (Sign) b.getState();
				// Any sign whose stripped third line matches a rank key responds, whether or not
				// it was made through "[jRank]".
				if (JSON.getRank(ChatColor.stripColor(sign.getLine(2))) != null) {
					try {
						Rank selectedRank = JSON.getRank(ChatColor.stripColor(sign.getLine(2)));

						p.sendMessage(
							Lang.RANK_HEADER.toString()
								.replace("%prefix%", selectedRank.getPrefix())
								.replace("%name%", selectedRank.getColorCode() + selectedRank.getName())
								.replace("%price%", !selectedRank.getPrice().equals("") ? " (" + selectedRank.getPrice() + ")" : "")
						);

						// Empty description, rankup and perks fields are skipped rather than sent
						// as blank lines.
						if (!selectedRank.getDescription().equals("")) {
							p.sendMessage(
								selectedRank.getColorCode() + "" + Lang.DESCRIPTION.toString()
									.replace("%description%", selectedRank.getDescription())
							);
						}

						if (!selectedRank.getRankup().equals("")) {
							p.sendMessage(
								selectedRank.getColorCode() + "" + Lang.RANKUP.toString()
									.replace("%rankup%", selectedRank.getRankup())
							);
						}

						if (!selectedRank.getPerks().equals("")) {
							p.sendMessage(
								selectedRank.getColorCode() + "" + Lang.PERKS.toString()
									.replace("%perks%", selectedRank.getPerks())
							);
						}
					} catch (NullPointerException ex) {
						p.sendMessage(ChatColor.RED + "Rank not found.");
					}
				}
			}
		}
	}
}
