// Stand-in for Minecraft's RegistryAccess, not the real class: only what aircombo_v2 uses.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
	private final java.util.Map<ResourceKey<?>, Registry<?>> registries = new java.util.HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<T>> key) {
		return (Registry<T>) registries.computeIfAbsent(key, k -> {
			// Only the damage-type registry exists in this stub; the game has many, and any other
			// key throws here.
			if (k == net.minecraft.core.registries.Registries.f_268580_)
				return new Registry<>(dk -> new net.minecraft.world.damagesource.DamageType(dk.location().getPath()));
			throw new IllegalArgumentException("no registry " + k.location());
		});
	}
}
