// Stand-in for Minecraft's Connection, not the real class: only what aircombo_v2 uses.
package net.minecraft.network;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * A network connection between the server and one client in this process (not a memory
 * connection: it stands for a client on a server).
 */
public class Connection {
	private boolean connected = true;
	/** The server's player on this connection. */
	public ServerPlayer player;
	/** The client's level on the other end. */
	public ClientLevel client;

	public boolean m_129537_() {
		return false;
	}

	public boolean m_129536_() {
		return connected;
	}

	public void disconnect() {
		connected = false;
	}
}
