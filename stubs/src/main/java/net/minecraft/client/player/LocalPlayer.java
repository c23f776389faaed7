// Stand-in for Minecraft's LocalPlayer, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
	/** The movement input, ticked each client tick. */
	public Input input = new Input();

	public LocalPlayer(ClientLevel level) {
		super(level);
	}
}
