/*
 * Builds a chain of nested server tasks that steps dodgetime through 0, 20, 40, 60, 80 and finally
 * 101, syncing after each write. Each task is queued from inside the one before it, so the writes
 * land 100, 200, 300, 400, 500 and 600 ticks after the call, and only one task is pending at a
 * time.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.AircomboV2Mod;
import net.mcreator.aircombov.init.AircomboV2ModMobEffects;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class ActualcooldownEffectStartedappliedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each step is scheduled 100 ticks after the previous one
		AircomboV2Mod.queueServerWork(100, () -> {
			// Each step up to 80 writes and queues the next only while the effect is still on the
			// entity, so an effect removed early stops the chain.
			if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(AircomboV2ModMobEffects.ACTUALCOOLDOWN.get())))
				return;
			{
				// First step, 100 ticks in: dodgetime drops to 0, and each later step raises it by
				// 20.
				double _setval = 0;
				entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dodgetime = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Queued only after the write above, so each delay counts from the previous step, not
			// from the start of the chain.
			AircomboV2Mod.queueServerWork(100, () -> {
				if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(AircomboV2ModMobEffects.ACTUALCOOLDOWN.get())))
					return;
				{
					double _setval = 20;
					entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dodgetime = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				AircomboV2Mod.queueServerWork(100, () -> {
					if (!(entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(AircomboV2ModMobEffects.ACTUALCOOLDOWN.get())))
						return;
					{
						double _setval = 40;
						entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.dodgetime = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					AircomboV2Mod.queueServerWork(100, () -> {
						if (!(entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21023_(AircomboV2ModMobEffects.ACTUALCOOLDOWN.get())))
							return;
						{
							double _setval = 60;
							entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.dodgetime = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						AircomboV2Mod.queueServerWork(100, () -> {
							if (!(entity instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(AircomboV2ModMobEffects.ACTUALCOOLDOWN.get())))
								return;
							{
								double _setval = 80;
								entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.dodgetime = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// The last step has no effect check of its own. It is queued only once
							// the 80 step has passed its check, so 101 is written 600 ticks after
							// the call whenever the chain gets that far.
							AircomboV2Mod.queueServerWork(100, () -> {
								{
									// 101 differs from the 100 written by the expiry procedure, so
									// the two endings leave distinct values.
									double _setval = 101;
									entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.dodgetime = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
							});
						});
					});
				});
			});
		});
	}
}
