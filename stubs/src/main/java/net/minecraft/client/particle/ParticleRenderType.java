// Stand-in for Minecraft's ParticleRenderType, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.particle;

public class ParticleRenderType {
	/** opaque sheet */
	public static final ParticleRenderType f_107430_ = new ParticleRenderType();
	/** translucent sheet */
	public static final ParticleRenderType f_107432_ = new ParticleRenderType();
}
