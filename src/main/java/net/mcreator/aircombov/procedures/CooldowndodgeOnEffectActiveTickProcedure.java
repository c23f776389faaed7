/*
 * Copies the value m_19557_ reads from the entity's EFFECTDODGEON instance into dodgetime and
 * syncs it, then, on a server level, spawns particles slightly above the position.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.init.AircomboV2ModMobEffects;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class CooldowndodgeOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The value is 0 for a non-living entity or one without EFFECTDODGEON, which makes every
		// Blu threshold check false; a value of 60 passes Blu4 (above 55) but fails Blu3 (not
		// above 70).
		double dodgeTime = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(AircomboV2ModMobEffects.EFFECTDODGEON.get()) ? _livEnt
				.m_21124_(AircomboV2ModMobEffects.EFFECTDODGEON.get()).m_19557_() : 0 : 0);
		entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			{
				double _setval = dodgeTime;
				capability.dodgetime = _setval;
				capability.syncPlayerVariables(entity);
			}
		});
		// There are 5 particles, raised 0.3 above y, with 0.3 horizontal spread, no vertical
		// spread and speed 1.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123746_, x, (y + 0.3), z, 5, 0.3, 0, 0.3, 1);
	}
}
