/* Stand-in for Bukkit's damage event: what last hurt a player. */
package org.bukkit.event.entity;

public class EntityDamageEvent {
	public enum DamageCause {
		CONTACT, ENTITY_ATTACK, PROJECTILE, SUFFOCATION, FALL, FIRE, FIRE_TICK, MELTING, LAVA, DROWNING,
		BLOCK_EXPLOSION, ENTITY_EXPLOSION, VOID, LIGHTNING, SUICIDE, STARVATION, POISON, POTION, MAGIC, WITHER,
		FALLING_BLOCK, THORNS, CUSTOM
	}

	private final DamageCause cause;

	/**
	 * Only the cause, unlike Bukkit's entity and damage.
	 */
	public EntityDamageEvent(DamageCause cause) {
		this.cause = cause;
	}

	public DamageCause getCause() {
		return cause;
	}
}
