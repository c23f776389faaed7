// Stand-in for Minecraft's ServerLevel, not the real class: only what aircombo_v2 uses.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final RandomSource random = RandomSource.m_216327_();

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	/**
	 * Sends the particles to every connected client, spread by the offsets as the game does.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		synchronized (server.m_129919_().m_184193_()) {
			for (Connection connection : server.m_129919_().m_184193_()) {
				if (!connection.m_129536_() || connection.client == null)
					continue;
				for (int i = 0; i < Math.max(1, count); i++) {
					connection.client.m_7106_(particle, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz, random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
				}
			}
		}
		// The game returns how many players it sent to; this returns count.
		return count;
	}
}
