/*
 * Returns whether dodgetime is at least 5, so unlike the other thresholds the bound itself passes;
 * a null entity gives false.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.entity.Entity;

public class Blu8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Without the capability, a freshly built PlayerVariables supplies the dodgetime read.
		return (entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AircomboV2ModVariables.PlayerVariables())).dodgetime >= 5;
	}
}
