// Stand-in for PlayerAnimator's KeyframeAnimationPlayer, not the real class: only what aircombo_v2 uses.
package dev.kosmx.playerAnim.api.layered;

import java.util.Objects;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public class KeyframeAnimationPlayer implements IAnimation {
	private final KeyframeAnimation data;

	public KeyframeAnimationPlayer(KeyframeAnimation data) {
		this.data = Objects.requireNonNull(data, "no animation to play");
	}

	public KeyframeAnimation getData() {
		return data;
	}
}
