/*
 * A beneficial mob effect whose tick and end hooks pass the entity to two procedures of the same
 * name; there is no start hook.
 */
package net.mcreator.aircombov.potion;

import net.mcreator.aircombov.procedures.HOOOOLYSHIIIIIIIIIIEffectExpiresProcedure;
import net.mcreator.aircombov.procedures.HOOOOLYSHIIIIIIIIIIOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class HOOOOLYSHIIIIIIIIIIMobEffect extends MobEffect {
	public HOOOOLYSHIIIIIIIIIIMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -256);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// Only the entity is passed, with no level or coordinates.
		HOOOOLYSHIIIIIIIIIIOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		// The superclass handling runs before the expiry procedure.
		HOOOOLYSHIIIIIIIIIIEffectExpiresProcedure.execute(entity);
	}
}
