// Stand-in for Minecraft's AbstractClientPlayer, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.player;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	/** The animation layers PlayerAnimator made for this player. */
	public final PlayerAnimationAccess.PlayerAssociatedAnimationData animationData;

	protected AbstractClientPlayer(ClientLevel level) {
		super(level);
		this.animationData = PlayerAnimationFactory.ANIMATION_DATA_FACTORY.create(this);
	}
}
