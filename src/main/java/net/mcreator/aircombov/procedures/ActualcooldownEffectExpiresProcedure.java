/*
 * When the cooldown effect expires, sets the entity's dodgetime to 100 and syncs it; entities
 * without the player-variables capability are left unchanged.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.entity.Entity;

public class ActualcooldownEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 100;
			entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dodgetime = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
