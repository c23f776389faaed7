/*
 * On start, sets the flag that the expiry handler later clears.
 */
package net.mcreator.aircombov.procedures;

import net.minecraft.world.entity.Entity;

public class StopfallEffectStartedappliedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_20242_(true);
	}
}
