/*
 * On the server side only (m_5776_ false), calls m_146870_ on the entity; a null entity returns at
 * once.
 */
package net.mcreator.aircombov.procedures;

import net.minecraft.world.entity.Entity;

public class KunnerProjectileHitsBlockProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!entity.m_9236_().m_5776_())
			entity.m_146870_();
	}
}
