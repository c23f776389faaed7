/*
 * Defines a client-only sprite particle that turns by a constant step and cycles through seven
 * frames of its sprite set. The nested provider holds one SpriteSet, and each m_6966_ call builds
 * a new FiroParticle that shares it. The constructor calls m_107250_ with 0.2 and 0.2, sets
 * f_107225_ to 13 and f_107226_ to -0.3, and keeps 30 percent of the given speed.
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

@OnlyIn(Dist.CLIENT)
public class FiroParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;
	private float angularVelocity;
	private float angularAcceleration;
	public static FiroParticle.FiroParticleProvider provider(SpriteSet spriteSet) {
		return new FiroParticle.FiroParticleProvider(spriteSet);
	}

	public static class FiroParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;
		public FiroParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			FiroParticle particle = new FiroParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
			return particle;
		}
	}
	protected FiroParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet sprite) {
		super(world, x, y, z);
		this.spriteSet = sprite;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 13;
		this.f_107226_ = -0.3f;
		this.f_107219_ = false;
		// Scales each incoming speed to 30 percent, so a vx of 1.0 becomes 0.3.
		this.f_107215_ = (vx * 0.30);
		this.f_107216_ = (vy * 0.30);
		this.f_107217_ = (vz * 0.30);
		this.angularVelocity = 0.314f;
		this.angularAcceleration = 0.0f;
		this.m_108339_(spriteSet);
	}

	public int m_6355_(float partialTick) {
		return 15728880;
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	public void m_5989_() {
		super.m_5989_();
		// The old value must be copied before the increment below, or both fields would end up
		// equal; angularAcceleration is 0, so the step stays 0.314 on every call.
		f_107204_ = f_107231_;
		f_107231_ += angularVelocity;
		angularVelocity += angularAcceleration;
		if (!this.f_107220_) {
			// Integer math picks frames 1 to 7 out of 7, each shown for two f_107224_ values: 5
			// gives 5/2=2, 2%7=2, plus 1 is frame 3, and 14 wraps back to frame 1.
			this.m_108337_(this.spriteSet.m_5819_(f_107224_ / 2 % 7 + 1, 7));
		}
	}
}
