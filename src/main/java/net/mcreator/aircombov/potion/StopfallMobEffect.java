/*
 * A harmful mob effect that calls a stopfall procedure at start, on ticks and at end, passing only
 * the entity each time.
 */
package net.mcreator.aircombov.potion;

import net.mcreator.aircombov.procedures.StopfallActiveTickConditionProcedure;
import net.mcreator.aircombov.procedures.StopfallEffectExpiresProcedure;
import net.mcreator.aircombov.procedures.StopfallEffectStartedappliedProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class StopfallMobEffect extends MobEffect {
	public StopfallMobEffect() {
		super(MobEffectCategory.HARMFUL, -1);
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6385_(entity, attributeMap, amplifier);
		// The start procedure runs after the superclass call, as does the expiry one below.
		StopfallEffectStartedappliedProcedure.execute(entity);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// Calls the active-tick-condition procedure with the entity and makes no superclass call.
		StopfallActiveTickConditionProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returns true for any duration and amplifier.
		return true;
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		StopfallEffectExpiresProcedure.execute(entity);
	}
}
