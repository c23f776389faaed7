// Stand-in for Minecraft's SoundSource, not the real class: only what aircombo_v2 uses.
package net.minecraft.sounds;

public enum SoundSource {
	NEUTRAL
}
