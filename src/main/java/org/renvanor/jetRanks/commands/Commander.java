/*
 * Handles the /jetRanks subcommands view, list, reload, info and help, chosen by args[0], each
 * checked against its own permission. Rank data comes from JSON.getRank and JSON.getList, which
 * read the ranks file on each call. Returning true tells Bukkit the command was handled. Returning
 * false makes Bukkit show the command's configured usage text, which happens for no arguments,
 * unknown subcommands and several denied or failed paths.
 */
package org.renvanor.jetRanks.commands;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.renvanor.jetRanks.JetRanks;
import org.renvanor.jetRanks.Rank;
import org.renvanor.jetRanks.io.JSON;
import org.renvanor.jetRanks.lang.Lang;

public class Commander implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// No subcommand given: false makes Bukkit print the usage.
		if(args.length == 0){
			return false;
		}
		// Without jetRanks.view this whole branch is passed over. No other branch matches "view",
		// so control reaches the final return false, with no denial message.
		if(args[0].equals("view") && sender.hasPermission("jetRanks.view")){
			// Exactly one rank ID must follow, so IDs containing spaces cannot be entered.
			if(args.length != 2)
			{
				sender.sendMessage(Lang.PLUGIN_PREFIX.toString()+Lang.SYNTAX_ERROR.toString().replaceAll("%usage%", "/jetRanks view [rankID]"));
				return true;
			}
			try{
				if(JSON.getRank(args[1]) != null)
				{
					Rank selectedRank = JSON.getRank(args[1]); 
					// Builds the header as prefix, space, coloured name and an optional price. For
					// example, prefix "[VIP]", name "Vip" and price "$10" show as "[VIP] Vip
					// ($10)".
					sender.sendMessage(selectedRank.getPrefix()+" "+selectedRank.getColorCode()+selectedRank.getName()+(!selectedRank.getPrice().equals("")? " ("+selectedRank.getPrice()+")" : ""));
					if(!selectedRank.getDescription().equals("")){
						sender.sendMessage(selectedRank.getColorCode()+""+Lang.DESCRIPTION.toString().replace("%description%", selectedRank.getDescription()));
					}
					if(!selectedRank.getRankup().equals("")){
						sender.sendMessage(selectedRank.getColorCode()+""+Lang.RANKUP.toString().replace("%rankup%", selectedRank.getRankup()));
					}
					if(!selectedRank.getPerks().equals("")){
						sender.sendMessage(selectedRank.getColorCode()+""+Lang.PERKS.toString().replace("%perks%", selectedRank.getPerks()));
					}
					return true;
				}
				else
				{
					// This path does not return, so it falls through to the final return false,
					// and Bukkit's usage text follows the message.
					sender.sendMessage(ChatColor.RED+"Rank not found.");
				}
			} catch (NullPointerException ex){
				sender.sendMessage(ChatColor.RED+"Rank not found.");
				return true;
			}
		}
		if(args[0].equals("list"))
		{
			if(!sender.hasPermission("jetRanks.list"))
			{
				// A sender lacking jetRanks.list gets the syntax-error message with the list
				// usage, not the permission-denied one.
				sender.sendMessage(Lang.PLUGIN_PREFIX.toString()+Lang.SYNTAX_ERROR.toString().replaceAll("%usage%", "/jetRanks list"));
				return true;
			}
			else
			{
				try{
					// getList returns null when the file can't be read. The for-each then throws a
					// NullPointerException, which the catch below reports.
					ArrayList<String> list = JSON.getList();
					for(String item : list){
						sender.sendMessage(item);
					}
					return true;
				} catch (NullPointerException ex){
					sender.sendMessage(ChatColor.RED+"Rank not found.");
					return true;
				}
			}
		}
		
		else if(args[0].equals("reload")){
			// A denied reload sends the denial message and then reaches return false.
			if(!sender.hasPermission("jetRanks.reload")){
				sender.sendMessage(Lang.PLUGIN_PREFIX.toString()+Lang.PERMISSION_DENIED.toString());
			}else{
				return true;
			}
		}
		else if(args[0].equals("info")){
			if(sender.hasPermission("jetRanks.info")){
				sender.sendMessage(ChatColor.DARK_GRAY+"-----[ "+ChatColor.GOLD+""+ChatColor.ITALIC+"jet"+ChatColor.RESET+""+ChatColor.DARK_GREEN+"Ranks"+ChatColor.DARK_GRAY+" ]-----");
				sender.sendMessage(ChatColor.GRAY+"Author: "+ChatColor.GOLD+"ExampleAuthor");
				sender.sendMessage(ChatColor.GRAY+"Version: "+ChatColor.GOLD+JetRanks.getPDF().getVersion());
				sender.sendMessage(ChatColor.GRAY+"Plugin Page: "+ChatColor.GOLD+"https://plugins.example/resources/plugin-page/");
				return true;
			}else{
				sender.sendMessage(Lang.PLUGIN_PREFIX.toString()+Lang.PERMISSION_DENIED.toString());
			}
		}
		else if(args[0].equals("help")){
			if(sender.hasPermission("jetRanks.help")){
				sender.sendMessage(ChatColor.DARK_GRAY+"-----[ "+ChatColor.GOLD+""+ChatColor.ITALIC+"jet"+ChatColor.RESET+""+ChatColor.DARK_GREEN+"Ranks"+ChatColor.DARK_GRAY+" ]-----");
				// Each help line is shown only when the sender holds that subcommand's permission.
				if(sender.hasPermission("jetRanks.view")){
					sender.sendMessage(ChatColor.GOLD+"/jetRanks view [rankID] "+ChatColor.GRAY+"- View information about [rankID] ");
				}
				if(sender.hasPermission("jetRanks.info")){
					sender.sendMessage(ChatColor.GOLD+"/jetRanks info "+ChatColor.GRAY+"- Display plugin information");
				}
				if(sender.hasPermission("jetRanks.list")){
					sender.sendMessage(ChatColor.GOLD+"/jetRanks list "+ChatColor.GRAY+"- List all loaded ranks");
				}
				if(sender.hasPermission("jetRanks.help")){
					sender.sendMessage(ChatColor.GOLD+"/jetRanks help "+ChatColor.GRAY+"- Show this command");
				}
				return true;
			}else{
				sender.sendMessage(Lang.PLUGIN_PREFIX.toString()+Lang.PERMISSION_DENIED.toString());
			}
		}
		
		// Reached for unknown subcommands and for denied or failed view, reload, info and help.
		return false;
	}
}
