// Stand-in for PlayerAnimator's KeyframeAnimation, not the real class: only what aircombo_v2 uses.
package dev.kosmx.playerAnim.core.data;

/**
 * Stands for the animation of that id, whose file was found (its keyframes are not read).
 */
public class KeyframeAnimation {
	public final String name;

	public KeyframeAnimation(String name) {
		this.name = name;
	}
}
