// Stand-in for Minecraft's ClientLevel, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

/**
 * The client's level: copies of the server's entities by id; particles go to the particle engine.
 */
public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		Minecraft.m_91087_().particleEngine.add(this, particle, x, y, z, dx, dy, dz);
	}
}
