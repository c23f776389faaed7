// Stand-in for Minecraft's BlockHitResult, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
	public BlockHitResult(Vec3 location) {
		super(location);
	}
}
