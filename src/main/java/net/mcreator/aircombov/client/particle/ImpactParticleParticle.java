/*
 * Defines a client-only sprite particle that keeps the speeds it is given, multiplies f_107663_ by
 * 3.5 and sets f_107219_ to true. The provider returns one new instance per m_6966_ call, all
 * sharing the provider's SpriteSet. After the base m_5989_ update, each call passes f_107218_ to
 * ImpactParticleAdditionalParticleExpiryConditionProcedure. When that procedure answers true, the
 * particle calls m_107274_.
 */
package net.mcreator.aircombov.client.particle;

import net.mcreator.aircombov.procedures.ImpactParticleAdditionalParticleExpiryConditionProcedure;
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
public class ImpactParticleParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;
	public static ImpactParticleParticle.ImpactParticleParticleProvider provider(SpriteSet spriteSet) {
		return new ImpactParticleParticle.ImpactParticleParticleProvider(spriteSet);
	}

	public static class ImpactParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;
		public ImpactParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			ImpactParticleParticle particle = new ImpactParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
			return particle;
		}
	}
	protected ImpactParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet sprite) {
		super(world, x, y, z);
		this.spriteSet = sprite;
		this.m_107250_(0.2f, 0.2f);
		this.f_107663_ *= 3.5f;
		this.f_107225_ = 60;
		this.f_107226_ = (0.69f);
		this.f_107219_ = true;
		// Factors of 1.0 pass the given speeds through unchanged.
		this.f_107215_ = (vx * 1.0);
		this.f_107216_ = (vy * 1.0);
		this.f_107217_ = (vz * 1.0);
		// Uses m_108335_ here, while the other particles in this package call m_108339_ and then
		// pick their frames themselves in m_5989_.
		this.m_108335_(spriteSet);
	}

	/**
	 * Returns the same constant for every partialTick value.
	 */
	public int m_6355_(float partialTick) {
		return 15728880;
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	public void m_5989_() {
		super.m_5989_();
		ClientLevel world = this.f_107208_;
		// The check runs after super.m_5989_(), so it reads f_107218_ as it stands once the base
		// step has finished.
		if (ImpactParticleAdditionalParticleExpiryConditionProcedure.execute(f_107218_)) {
			this.m_107274_();
		}
	}
}
