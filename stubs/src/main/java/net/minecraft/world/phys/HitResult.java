// Stand-in for Minecraft's HitResult, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.phys;

public abstract class HitResult {
	protected final Vec3 location;

	protected HitResult(Vec3 location) {
		this.location = location;
	}
}
