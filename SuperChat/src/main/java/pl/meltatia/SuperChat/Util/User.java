/*
 * Holds a player's name and the time of their last message in epoch milliseconds. It is 0 until
 * newMessage records the current time.
 */
package pl.meltatia.SuperChat.Util;

public class User {

	private String name;
	private Long lastmessage;
	
	User(String name) {
		this.name = name;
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
