/*
 * Each tick, sets again the flag that the expiry handler clears and calls m_7601_ with the vector
 * 0.25, 0.05, 0.25.
 */
package net.mcreator.aircombov.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class StopfallActiveTickConditionProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_20242_(true);
		entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3((0.25), (0.05), (0.25)));
	}
}
