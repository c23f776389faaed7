package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.configuration.ConfigConfiguration;
import net.mcreator.aircombov.init.AircomboV2ModMobEffects;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Turns combat mode on: sets "r" and gives COMBAT_ON, whose end clears "r" again.
 */
public class RKeyCombatmodeOnKeyPressedProcedure {
	/**
	 * Server side of the R key.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Refused while the keybinds are off or combat mode is cooling down.
		if (ConfigConfiguration.KEYBINDS.get() && !(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(AircomboV2ModMobEffects.COMBAT_OFF.get()))) {
			{
				boolean _setval = true;
				// An entity without the player variables gets no r, but it still gets COMBAT_ON
				// below.
				entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.r = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The effect is added on the server only. Its 600 ticks set how long r stays on,
			// because the effect's end clears r.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(AircomboV2ModMobEffects.COMBAT_ON.get(), 600, 0, false, false));
		}
	}
}
