// Stand-in for PlayerAnimator's PlayerAnimationRegistry, not the real class: only what aircombo_v2 uses.
package dev.kosmx.playerAnim.minecraftApi;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationRegistry {
	/** The animation of that id, found by its file assets/<namespace>/player_animation/<path>.json in the loaded resources; null where there is none. */
	@Nullable
	public static KeyframeAnimation getAnimation(ResourceLocation id) {
		String file = "assets/" + id.getNamespace() + "/player_animation/" + id.getPath() + ".json";
		return Thread.currentThread().getContextClassLoader().getResource(file) != null ? new KeyframeAnimation(id.toString()) : null;
	}
}
