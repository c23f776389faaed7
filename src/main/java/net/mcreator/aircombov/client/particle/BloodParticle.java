/*
 * A client-only particle and its provider: provider(...) builds one provider per sprite set, and
 * each m_6966_ call makes a BloodParticle at the given position with the given speeds, ignoring
 * the particle type argument. The particle keeps the sprite set and hands it to m_108335_ as the
 * last step of construction.
 */
package net.mcreator.aircombov.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Falling, colliding blood drop: one random sprite from its set, keeping its spawn velocity.
 */
@OnlyIn(Dist.CLIENT)
public class BloodParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;
	public static BloodParticle.BloodParticleProvider provider(SpriteSet spriteSet) {
		return new BloodParticle.BloodParticleProvider(spriteSet);
	}

	public static class BloodParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;
		public BloodParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			BloodParticle particle = new BloodParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
			return particle;
		}
	}
	protected BloodParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet sprite) {
		super(world, x, y, z);
		// Assigned before m_108335_ below, which is passed this field; moving that call above this
		// line would hand it null.
		this.spriteSet = sprite;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 20;
		this.f_107226_ = 1f;
		this.f_107219_ = true;
		// Multiplying by 1.0 leaves each speed as given, so a provider speed of 0.3 stays 0.3.
		this.f_107215_ = (vx * 1.0);
		this.f_107216_ = (vy * 1.0);
		this.f_107217_ = (vz * 1.0);
		this.m_108335_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}
}
