// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event;

/**
 * A class whose EventHandler methods get events.
 */
public interface Listener
{
}
