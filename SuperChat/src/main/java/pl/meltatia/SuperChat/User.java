/*
 * Holds a player's name and the time of their latest message.
 */
package pl.meltatia.SuperChat;

public class User {
    private String name;
    private Long lastmessage;
    User(String name) {
        this.name = name;
        // Zero means no message has been recorded yet; newMessage stores epoch milliseconds.
        this.lastmessage = 0L;
    }
    public Long getLastMessage() {
        return this.lastmessage;
    }
    public String getName() {
        return this.name;
    }
    public void newMessage() {
        this.lastmessage = System.currentTimeMillis();
    }
}
