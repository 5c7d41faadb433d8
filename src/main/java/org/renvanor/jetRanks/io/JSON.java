/*
 * Reads ranks.json from the plugin's data folder on every call, parsing the whole file with
 * json-simple. getRank scans the "ranks" array for the first entry whose key matches and builds a
 * Rank from its fields. getList formats one line per entry. Both print the stack trace and return
 * null when the file is missing, can't be parsed or lacks a "ranks" array, so callers must handle
 * null.
 */
package org.renvanor.jetRanks.io;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Objects;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.renvanor.jetRanks.JetRanks;
import org.renvanor.jetRanks.Rank;

public class JSON
{
	@SuppressWarnings("unchecked")
	public static Rank getRank(String rankName) throws NullPointerException
	{
		JSONParser parser = new JSONParser();
		try
		{
			JSONObject jsonObject = (JSONObject) parser.parse(new FileReader(JetRanks.getInstance().getDataFolder()+"/ranks.json"));
			
			JSONArray ranks = (JSONArray) jsonObject.get("ranks");
			// The first matching entry wins, so a later entry with the same key is never returned.
			for(int i = 0; i < ranks.size(); i++){
				JSONObject rank = (JSONObject) ranks.get(i);
				// Falls back to the older "signKey" field, then to an empty key, when "rankID" is missing.
				try{
					// A non-string "rankID" fails this cast with a ClassCastException. That is not
					// caught by the inner handlers but by the outer catch, so the whole lookup
					// returns null.
					String key = (String) rank.get("rankID");
					// A null rankName makes equalsIgnoreCase return false rather than throw, so it
					// matches nothing.
					if(key.equalsIgnoreCase(rankName)){
						// The array index is passed so a nameless entry gets a distinct fallback
						// name in Rank.
						return new Rank((String) rank.get("name"), key, (String) rank.get("prefix"), (String) rank.get("description"), (String) rank.get("rankup"), (String) rank.get("perks"), (String) rank.get("price"), (String) rank.get("color"), i);
					}
				} catch (NullPointerException e){
					try{
						String key = (String) rank.get("signKey");
						if(key.equalsIgnoreCase(rankName)){
							return new Rank((String) rank.get("name"), key, (String) rank.get("prefix"), (String) rank.get("description"), (String) rank.get("rankup"), (String) rank.get("perks"), (String) rank.get("price"), (String) rank.get("color"), i);
						}
					}catch(NullPointerException e2){
						String key = "";
						if(key.equalsIgnoreCase(rankName)){
							return new Rank((String) rank.get("name"), key, (String) rank.get("prefix"), (String) rank.get("description"), (String) rank.get("rankup"), (String) rank.get("perks"), (String) rank.get("price"), (String) rank.get("color"), i);
						}
					}
				}
			}
			return null;
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static ArrayList<String> getList() throws NullPointerException
	{
		JSONParser parser = new JSONParser();
		try
		{
			JSONObject jsonObject = (JSONObject) parser.parse(new FileReader(JetRanks.getInstance().getDataFolder()+"/ranks.json"));
			ArrayList<String> toReturn = new ArrayList<String>();
			
			JSONArray ranks = (JSONArray) jsonObject.get("ranks");
			for(int i = 0; i < ranks.size(); i++){
				JSONObject rank = (JSONObject) ranks.get(i);
				// A nameless entry at index 2 is listed as "Unnamed2", unlike Rank's "Unknown"
				// fallback.
				String rankName = rank.get("name") != null ? (String) rank.get("name") : "Unnamed"+i;
				String rankKey;
				try{
					rankKey = Objects.requireNonNull((String) rank.get("rankID"));
				} catch (NullPointerException e){
					try{
						rankKey = Objects.requireNonNull((String) rank.get("signKey"));
					} catch (NullPointerException e2){
						rankKey = rankName;
					}
				}
				// Each line is "index: name : key", e.g. "0: Vip : vip".
				toReturn.add(i + ": " + rankName + " : " + rankKey);
			}
			return toReturn;
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
