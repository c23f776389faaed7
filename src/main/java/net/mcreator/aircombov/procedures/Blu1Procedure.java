/*
 * Reports true only when the entity's dodgetime is above 99; for example, 100 gives true and 99
 * gives false. A null entity gives false.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.entity.Entity;

public class Blu1Procedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).dodgetime <= 99) {
			return false;
		}
		return true;
	}
}
