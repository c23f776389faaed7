/*
 * Each time it runs while the entity carries ACTUALCOOLDOWN, maps that effect instance's m_19557_
 * value linearly onto dodgetime and syncs it.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.init.AircomboV2ModMobEffects;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ActualcooldownOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Values of 500 or more leave dodgetime untouched, and a non-living entity or an absent
		// effect counts as 0.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_((AircomboV2ModMobEffects.ACTUALCOOLDOWN.get())) ? _livEnt.m_21124_((AircomboV2ModMobEffects.ACTUALCOOLDOWN.get())).m_19557_() : 0
				: 0) < 500) {
			// Worked values: 300 gives 100 - 60 = 40, and 0 gives 100.
			double dodgeTime = 100 - ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_((AircomboV2ModMobEffects.ACTUALCOOLDOWN.get())) ? _livEnt.m_21124_((AircomboV2ModMobEffects.ACTUALCOOLDOWN.get())).m_19557_() : 0
					: 0) / 5);
			{
				double _setval = dodgeTime;
				entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dodgetime = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
