// Stand-in for PlayerAnimator's PlayerAnimationFactory, not the real class: only what aircombo_v2 uses.
package dev.kosmx.playerAnim.minecraftApi;

import java.util.ArrayList;
import java.util.List;

import dev.kosmx.playerAnim.api.layered.IAnimation;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Makes each client player's registered animation layers when the player is made.
 */
public class PlayerAnimationFactory {
	public static final PlayerAnimationFactory ANIMATION_DATA_FACTORY = new PlayerAnimationFactory();

	private record Entry(ResourceLocation id, int priority, DataFactory factory) {
	}

	private final List<Entry> factories = new ArrayList<>();

	/**
	 * The priority is stored but never read here, while PlayerAnimator adds each made layer to the
	 * player's animation stack at that priority.
	 */
	public void registerFactory(ResourceLocation id, int priority, DataFactory factory) {
		factories.add(new Entry(id, priority, factory));
	}

	public PlayerAnimationAccess.PlayerAssociatedAnimationData create(AbstractClientPlayer player) {
		PlayerAnimationAccess.PlayerAssociatedAnimationData data = new PlayerAnimationAccess.PlayerAssociatedAnimationData();
		for (Entry entry : factories) {
			IAnimation layer = entry.factory.invoke(player);
			if (layer != null)
				data.set(entry.id, layer);
		}
		return data;
	}

	public interface DataFactory {
		IAnimation invoke(AbstractClientPlayer player);
	}
}
