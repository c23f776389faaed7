/*
 * Returns whether the entity's dodgetime player variable is above 70, so 71 passes and 70 fails; a
 * null entity gives false.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.entity.Entity;

public class Blu3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Without the capability, a freshly built PlayerVariables supplies the dodgetime read.
		return (entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AircomboV2ModVariables.PlayerVariables())).dodgetime > 70;
	}
}
