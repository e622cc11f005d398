/*
 * Keeps a database user entry for each connected player, keyed by player name, by creating it on
 * join and removing it on quit.
 */
package pl.meltatia.SuperChat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import pl.meltatia.SuperChat.Util.Database;

/**
 * Listener odpowiedzialny za inicjalizacje oraz usuwanie graczy z bazy danych.
 */
public class PlayerListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
        // This runs on every join, including a rejoin after a quit removed the entry.
        Database.newUser(event.getPlayer().getName());
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event){
        Database.removeUser(event.getPlayer().getName());
    }
}
