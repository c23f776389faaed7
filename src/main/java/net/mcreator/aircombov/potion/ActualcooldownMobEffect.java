/*
 * A neutral mob effect that hands the affected entity to three actualcooldown procedures from its
 * start, tick and end hooks.
 */
package net.mcreator.aircombov.potion;

import net.mcreator.aircombov.procedures.ActualcooldownEffectExpiresProcedure;
import net.mcreator.aircombov.procedures.ActualcooldownEffectStartedappliedProcedure;
import net.mcreator.aircombov.procedures.ActualcooldownOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class ActualcooldownMobEffect extends MobEffect {
	public ActualcooldownMobEffect() {
		super(MobEffectCategory.NEUTRAL, -10066330);
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6385_(entity, attributeMap, amplifier);
		// Runs after the superclass call and, unlike the other two procedures, also receives the
		// entity's level.
		ActualcooldownEffectStartedappliedProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		ActualcooldownOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// True for every duration and amplifier, so neither value changes this answer.
		return true;
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		// The expiry procedure runs after the superclass has finished its own handling.
		ActualcooldownEffectExpiresProcedure.execute(entity);
	}
}
