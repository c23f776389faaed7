/*
 * On expiry, turns off the flag that the start and tick handlers set.
 */
package net.mcreator.aircombov.procedures;

import net.minecraft.world.entity.Entity;

public class StopfallEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_20242_(false);
	}
}
