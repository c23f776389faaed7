/*
 * Defines a client-only sprite particle that turns at a constant rate and cycles through five
 * frames. Its provider builds one new instance per m_6966_ call around a shared SpriteSet. The
 * constructor calls m_107250_ with 0.2 and 0.2, sets f_107225_ to 13 and f_107226_ to -0.3, and
 * keeps 30 percent of the given speed. Each m_5989_ call then runs the base update, advances
 * f_107231_ and picks the frame from f_107224_.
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
public class OffpartParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;
	private float angularVelocity;
	private float angularAcceleration;
	public static OffpartParticle.OffpartParticleProvider provider(SpriteSet spriteSet) {
		return new OffpartParticle.OffpartParticleProvider(spriteSet);
	}

	public static class OffpartParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;
		public OffpartParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			OffpartParticle particle = new OffpartParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
			return particle;
		}
	}
	protected OffpartParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet sprite) {
		super(world, x, y, z);
		this.spriteSet = sprite;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 13;
		this.f_107226_ = -0.3f;
		this.f_107219_ = false;
		this.f_107215_ = (vx * 0.30);
		this.f_107216_ = (vy * 0.30);
		this.f_107217_ = (vz * 0.30);
		// With angularAcceleration at 0.0 the step never changes, so after n m_5989_ calls
		// f_107231_ has grown by 0.314 times n, about 3.14 after ten calls.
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
		// Storing f_107231_ first keeps f_107204_ one step behind it; swapping this line with the
		// next would make the two equal.
		f_107204_ = f_107231_;
		f_107231_ += angularVelocity;
		angularVelocity += angularAcceleration;
		if (!this.f_107220_) {
			// Frames 1 to 5 of 5 each last three f_107224_ values: 7/3=2, 2%5=2, plus 1 is frame
			// 3, and 15 wraps to frame 1.
			this.m_108337_(this.spriteSet.m_5819_(f_107224_ /3% 5 + 1, 5));
		}
	}
}
