/*
 * On each player login, and whenever `execute(entity)` is called directly with no event, clears
 * two mod effects, starts ACTUALCOOLDOWN and resets the player's limit value.
 */
package net.mcreator.aircombov.procedures;

import javax.annotation.Nullable;

import net.mcreator.aircombov.init.AircomboV2ModMobEffects;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ResetonworldProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Removal runs on both sides; only adding the cooldown is kept off the client by the
		// m_5776_ check.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21195_(AircomboV2ModMobEffects.STOPFALL.get());
		if (entity instanceof LivingEntity _entity)
			_entity.m_21195_(AircomboV2ModMobEffects.EFFECTDODGEON.get());
		// ACTUALCOOLDOWN lasts 500 ticks at amplifier 1, without particles.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(AircomboV2ModMobEffects.ACTUALCOOLDOWN.get(), 500, 1, false, false));
		{
			// A limit of 0 makes Reds1 through Reds8 all return true for this entity, since each
			// needs limit below its threshold or at most 0.
			double _setval = 0;
			entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.limit = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
