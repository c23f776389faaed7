// Stand-in for Minecraft's Registry, not the real class: only what aircombo_v2 uses.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/**
 * A registry of values made on demand from their keys.
 */
public class Registry<T> {
	private final java.util.function.Function<ResourceKey<T>, T> factory;
	private final java.util.Map<ResourceKey<T>, Holder<T>> holders = new java.util.HashMap<>();

	public Registry(java.util.function.Function<ResourceKey<T>, T> factory) {
		this.factory = factory;
	}

	public Holder<T> m_246971_(ResourceKey<T> key) {
		return holders.computeIfAbsent(key, k -> new Holder<>(factory.apply(k)));
	}
}
