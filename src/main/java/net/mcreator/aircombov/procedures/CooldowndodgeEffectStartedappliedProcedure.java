/*
 * Resets the counter player variable to zero and sets dodgeon true, then applies three 100-tick
 * mob effects to a living entity and sets an ability flag on a player.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class CooldowndodgeEffectStartedappliedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			{
				// Each variable is written in its own capability lookup, so syncPlayerVariables
				// runs twice per call.
				double _setval = 0;
				capability.counter = _setval;
				capability.syncPlayerVariables(entity);
			}
		});
		entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			{
				boolean _setval = true;
				capability.dodgeon = _setval;
				capability.syncPlayerVariables(entity);
			}
		});
		// Each effect is added only when the negated m_5776_ check on the entity's level passes,
		// and a non-living entity gets none of them.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 100, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 6));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 7));
		// Invulnerability is set here and cleared when the effect ends; onUpdateAbilities pushes it
		// to the client.
		if (entity instanceof Player _player)
			_player.m_150110_().f_35934_ = true;
		if (entity instanceof Player _player)
			_player.m_6885_();
	}
}
