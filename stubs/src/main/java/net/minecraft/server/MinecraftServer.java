// Stand-in for Minecraft's MinecraftServer, not the real class: only what aircombo_v2 uses.
package net.minecraft.server;

import net.minecraft.server.network.ServerConnectionListener;

public class MinecraftServer {
	private final ServerConnectionListener connectionListener = new ServerConnectionListener();

	public ServerConnectionListener m_129919_() {
		return connectionListener;
	}
}
