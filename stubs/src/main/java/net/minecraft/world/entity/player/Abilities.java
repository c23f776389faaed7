// Stand-in for Minecraft's Abilities, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35934_;
}
