/*
 * Restores m_274367_ to 0.6F on a non-null entity, the counterpart of the tick procedure's 2.1F.
 */
package net.mcreator.aircombov.procedures;

import net.minecraft.world.entity.Entity;

public class HOOOOLYSHIIIIIIIIIIEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_274367_(0.6F);
	}
}
