/*
 * Caches one User per player name in a static map, keyed by the lower-cased name.
 */
package pl.meltatia.SuperChat;

import java.util.HashMap;

public class Database {
    private static HashMap<String,User> users = new HashMap<>();
    public static User getUser(String player) {
        // Creates on a miss, so the result is never null, and names differing only in case share
        // one User.
        if (users.get(player.toLowerCase()) == null) return newUser(player);
        else return users.get(player.toLowerCase());
    }
    public static User newUser(String player) {
        User u = new User(player);
        users.put(player.toLowerCase(),u);
        return u;
    }
    public static void removeUser(String player) {
        users.remove(player.toLowerCase());
    }
}
