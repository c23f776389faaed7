// Stand-in for Minecraft's BlockPos, not the real class: only what aircombo_v2 uses.
package net.minecraft.core;

public class BlockPos {
	public final int x, y, z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
