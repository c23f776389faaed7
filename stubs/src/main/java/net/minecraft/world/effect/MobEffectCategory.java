// Stand-in for Minecraft's MobEffectCategory, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL, HARMFUL, NEUTRAL
}
