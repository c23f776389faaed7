// Stand-in for Minecraft's Particle, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/**
 * A particle: ages each tick and ends at its lifetime; gravity pulls it, and with physics it
 * stops on the ground (y = 64) and is on the ground.
 */
public abstract class Particle {
	protected final ClientLevel f_107208_;
	protected double x, y, z;
	protected double f_107215_, f_107216_, f_107217_;
	protected boolean f_107218_;
	protected boolean f_107219_ = true;
	protected boolean f_107220_;
	protected int f_107224_;
	protected int f_107225_;
	protected float f_107226_;
	protected float f_107204_, f_107231_;
	protected float width = 0.6f, height = 1.8f;
	protected final RandomSource random = RandomSource.m_216327_();

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.f_107208_ = level;
		this.x = x;
		this.y = y;
		this.z = z;
		// Fixed at 20 here; the game picks a random lifetime per particle.
		this.f_107225_ = 20;
	}

	public void m_107250_(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void m_107274_() {
		f_107220_ = true;
	}

	public boolean isAlive() {
		return !f_107220_;
	}

	public int getAge() {
		return f_107224_;
	}

	public float getRoll() {
		return f_107231_;
	}

	public double getY() {
		return y;
	}

	public void m_5989_() {
		if (f_107224_++ >= f_107225_) {
			m_107274_();
			return;
		}
		f_107216_ -= 0.04 * f_107226_;
		x += f_107215_;
		y += f_107216_;
		z += f_107217_;
		if (f_107219_ && y <= f_107208_.groundY()) {
			y = f_107208_.groundY();
			f_107216_ = 0;
			f_107218_ = true;
		} else {
			f_107218_ = false;
		}
		f_107215_ *= 0.98;
		f_107216_ *= 0.98;
		f_107217_ *= 0.98;
		if (f_107218_) {
			f_107215_ *= 0.7;
			f_107217_ *= 0.7;
		}
	}

	/**
	 * Always 0 here; the game reads the light where the particle is.
	 */
	public int m_6355_(float partialTick) {
		return 0;
	}

	public abstract ParticleRenderType m_7556_();
}
