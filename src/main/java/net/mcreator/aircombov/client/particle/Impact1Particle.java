/*
 * Defines a client-only sprite particle that stays where it spawns and plays five frames. Its
 * provider creates one instance per m_6966_ call, all using the provider's SpriteSet. The
 * constructor multiplies f_107663_ by ten and sets f_107225_ to 9 and f_107226_ to zero. After the
 * base update, each m_5989_ call picks the frame from f_107224_.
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
public class Impact1Particle extends TextureSheetParticle {
	private final SpriteSet spriteSet;
	public static Impact1Particle.Impact1ParticleProvider provider(SpriteSet spriteSet) {
		return new Impact1Particle.Impact1ParticleProvider(spriteSet);
	}

	public static class Impact1ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;
		public Impact1ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			Impact1Particle particle = new Impact1Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
			return particle;
		}
	}
	protected Impact1Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet sprite) {
		super(world, x, y, z);
		this.spriteSet = sprite;
		this.m_107250_(0.2f, 0.2f);
		this.f_107663_ *= 10;
		this.f_107225_ = 9;
		this.f_107226_ = (0.0f);
		this.f_107219_ = false;
		// Multiplying by 0.0 discards the passed speeds, so the particle starts with zero velocity
		// whatever the provider receives.
		this.f_107215_ = (vx * 0.0);
		this.f_107216_ = (vy * 0.0);
		this.f_107217_ = (vz * 0.0);
		this.m_108339_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	public void m_5989_() {
		super.m_5989_();
		if (!this.f_107220_) {
			// Frames 1 to 5 of 5 each last two f_107224_ values: 7/2=3, 3%5=3, plus 1 gives frame
			// 4, and 10 wraps to frame 1.
			this.m_108337_(this.spriteSet.m_5819_(f_107224_ / 2 % 5 + 1, 5));
		}
	}
}
