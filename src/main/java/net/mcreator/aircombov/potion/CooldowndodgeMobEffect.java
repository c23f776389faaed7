/*
 * A beneficial effect whose start, tick and end hooks each call a cooldowndodge procedure; the
 * start and end hooks call the superclass first.
 */
package net.mcreator.aircombov.potion;

import net.mcreator.aircombov.procedures.CooldowndodgeEffectExpiresProcedure;
import net.mcreator.aircombov.procedures.CooldowndodgeEffectStartedappliedProcedure;
import net.mcreator.aircombov.procedures.CooldowndodgeOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

/**
 * Registered under the path "effectdodgeon": the active dodge.
 */
public class CooldowndodgeMobEffect extends MobEffect {
	public CooldowndodgeMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16737793);
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6385_(entity, attributeMap, amplifier);
		// Unlike the tick hook, the start procedure gets only the entity, not its level or
		// position.
		CooldowndodgeEffectStartedappliedProcedure.execute(entity);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// The level and x, y, z are read fresh on every call, so the procedure sees where the
		// entity is now.
		CooldowndodgeOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// True for any duration and amplifier.
		return true;
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		CooldowndodgeEffectExpiresProcedure.execute(entity);
	}
}
