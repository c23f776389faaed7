/*
 * Each call multiplies the entity's motion vector by 1.6 and passes 2.1F to m_274367_, so repeated
 * calls compound: a speed of 1 becomes 1.6, then 2.56.
 */
package net.mcreator.aircombov.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class HOOOOLYSHIIIIIIIIIIOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Vec3 motion = entity.m_20184_().m_82490_(1.6);
		entity.m_20256_(motion);
		entity.m_274367_(2.1F);
	}
}
