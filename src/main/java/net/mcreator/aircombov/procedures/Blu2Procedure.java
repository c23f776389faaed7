/*
 * Reports true only when the entity's dodgetime is above 85; for example, 86 gives true and 85
 * gives false. A null entity gives false.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.entity.Entity;

public class Blu2Procedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).dodgetime <= 85) {
			return false;
		}
		return true;
	}
}
