/*
 * Sets the r flag in an entity's player-variables capability to false, then calls the capability's
 * sync method.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.entity.Entity;

public class RrProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean setValue = false;
		// Entities lacking this capability are left untouched, because ifPresent skips an empty
		// result.
		entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.r = setValue;
			capability.syncPlayerVariables(entity);
		});
	}
}
