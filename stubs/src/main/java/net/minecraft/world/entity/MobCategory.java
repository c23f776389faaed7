// Stand-in for Minecraft's MobCategory, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, CREATURE, MISC
}
