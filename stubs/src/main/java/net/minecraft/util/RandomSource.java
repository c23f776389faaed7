// Stand-in for Minecraft's RandomSource, not the real class: only what aircombo_v2 uses.
package net.minecraft.util;

public class RandomSource {
	private final java.util.Random random = new java.util.Random();

	public static RandomSource m_216327_() {
		return new RandomSource();
	}

	public int nextInt(int bound) {
		return random.nextInt(bound);
	}

	public double nextDouble() {
		return random.nextDouble();
	}

	public double nextGaussian() {
		return random.nextGaussian();
	}
}
