// Stand-in for Minecraft's BlockParticleOption, not the real class: only what aircombo_v2 uses.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
	private final ParticleType<BlockParticleOption> type;
	private final BlockState state;

	public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
		this.type = type;
		this.state = state;
	}

	@Override
	public ParticleType<BlockParticleOption> m_6012_() {
		return type;
	}
}
