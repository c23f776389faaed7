// Stand-in for Minecraft's Blocks, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.level.block;

public class Blocks {
	/** air */
	public static final Block f_50016_ = new Block();
	/** dirt */
	public static final Block f_50493_ = new Block();
}
