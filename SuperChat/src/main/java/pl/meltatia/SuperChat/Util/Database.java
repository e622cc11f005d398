/*
 * Static in-memory registry of User objects keyed by lowercased name, so lookups ignore case.
 * getUser creates and stores a User on first request.
 */
package pl.meltatia.SuperChat.Util;

import java.util.HashMap;

public class Database {
	
	private static HashMap<String,User> users = new HashMap<String,User>();
	
	public static User getUser(String player) {
		if(users.get(player.toLowerCase()) == null) {
			return newUser(player);
		}
		return users.get(player.toLowerCase());
	}
	
	public static User newUser(String player) {
		User u = new User(player);
		users.put(player.toLowerCase(), u);
		return u;
	}
	
	public static void removeUser(String player) {
		users.remove(player.toLowerCase());
	}

}
