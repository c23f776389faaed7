// Stand-in for Minecraft's ParticleTypes, not the real class: only what aircombo_v2 uses.
package net.minecraft.core.particles;

public class ParticleTypes {
	/** block */
	public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(false) {
	};
	/** soul */
	public static final SimpleParticleType f_123746_ = new SimpleParticleType(false);
}
