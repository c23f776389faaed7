/*
 * Returns true when the entity's limit is zero or less. Returns false when limit is positive or
 * the entity is null.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.entity.Entity;

public class Reds1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).limit > 0) {
			return false;
		}
		return true;
	}
}
