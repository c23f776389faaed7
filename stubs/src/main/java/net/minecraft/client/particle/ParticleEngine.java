// Stand-in for Minecraft's ParticleEngine, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.util.RandomSource;

/**
 * Makes particles through their providers and ticks them until removed. A type with no provider
 * (the game's own) is only counted.
 */
public class ParticleEngine {
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	private final Map<Particle, String> live = new LinkedHashMap<>();
	/** Particles of types without a provider, counted by name. */
	public final Map<String, Integer> unprovided = new TreeMap<>();
	private final Map<ParticleType<?>, String> names;

	public ParticleEngine(Map<ParticleType<?>, String> names) {
		this.names = names;
	}

	/** A sprite set of blank placeholder frames: frame i of n is named "type#i". */
	public SpriteSet spriteSet(String name) {
		return new SpriteSet() {
			@Override
			public TextureAtlasSprite m_5819_(int age, int lifetime) {
				return new TextureAtlasSprite(name + "#" + age);
			}

			@Override
			public TextureAtlasSprite m_213979_(RandomSource random) {
				return new TextureAtlasSprite(name + "#" + random.nextInt(4));
			}
		};
	}

	public void register(ParticleType<?> type, ParticleProvider<?> provider) {
		providers.put(type, provider);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void add(ClientLevel level, ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
		ParticleType<?> type = options.m_6012_();
		String name = names.getOrDefault(type, "unknown");
		ParticleProvider provider = providers.get(type);
		// The game drops a particle with no provider; here it is counted by name instead.
		Particle particle = provider == null ? null : provider.m_6966_(options, level, x, y, z, dx, dy, dz);
		if (particle != null)
			live.put(particle, name);
		else
			unprovided.merge(name, 1, Integer::sum);
	}

	/**
	 * No cap on live particles here, unlike the game's limit per render type.
	 */
	public void tick() {
		for (Particle particle : new ArrayList<>(live.keySet())) {
			particle.m_5989_();
			if (!particle.isAlive())
				live.remove(particle);
		}
	}

	public Map<Particle, String> live() {
		return live;
	}

	/** Live particles counted by type name. */
	public Map<String, Integer> countByType() {
		Map<String, Integer> counts = new TreeMap<>();
		live.values().forEach(name -> counts.merge(name, 1, Integer::sum));
		return counts;
	}
}
