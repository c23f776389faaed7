/*
 * Lowers the entity's limit player variable by one and syncs it, then, on a server level, emits
 * OFFPART particles around the given coordinates.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.init.AircomboV2ModParticleTypes;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CombatOffOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			{
				// No lower bound is applied, so repeated calls keep subtracting: limit 1 becomes
				// 0, then -1.
				double _setval = (entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AircomboV2ModVariables.PlayerVariables())).limit - 1;
				capability.limit = _setval;
				capability.syncPlayerVariables(entity);
			}
		});
		// The burst holds 5 particles with 0.3 offsets on each axis and 0.3 speed; other level
		// types get no particles.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(AircomboV2ModParticleTypes.OFFPART.get(), x, y, z, 5, 0.3, 0.3, 0.3, 0.3);
	}
}
