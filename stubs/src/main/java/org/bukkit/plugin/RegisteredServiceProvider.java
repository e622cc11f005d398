/* Stand-in for Bukkit's registered service: the provider a plugin registered for a service. */
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	private final T provider;

	/**
	 * Bukkit's also holds service, plugin and priority.
	 */
	RegisteredServiceProvider(T provider) {
		this.provider = provider;
	}

	public T getProvider() {
		return provider;
	}
}
