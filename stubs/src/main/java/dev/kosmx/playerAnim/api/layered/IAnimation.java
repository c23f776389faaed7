// Stand-in for PlayerAnimator's IAnimation, not the real class: only what aircombo_v2 uses.
package dev.kosmx.playerAnim.api.layered;

/**
 * Empty here, unlike the library's interface, which declares the animation methods.
 */
public interface IAnimation {
}
