// Stand-in for Minecraft's ServerGamePacketListenerImpl, not the real class: only what aircombo_v2 uses.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final Connection connection;
	public final ServerPlayer player;

	public ServerGamePacketListenerImpl(Connection connection, ServerPlayer player) {
		this.connection = connection;
		this.player = player;
	}

	public void m_9774_(double x, double y, double z, float yRot, float xRot) {
		// Moves at once; no packet sent.
		player.m_6021_(x, y, z);
		player.setYRot(yRot);
		player.m_146926_(xRot);
	}
}
