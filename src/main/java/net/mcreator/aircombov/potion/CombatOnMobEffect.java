package net.mcreator.aircombov.potion;

import net.mcreator.aircombov.procedures.RrProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

/**
 * Combat mode lasts as long as this effect: when it ends or is removed, "r" is cleared.
 */
public class CombatOnMobEffect extends MobEffect {
	public CombatOnMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -65536);
	}

	/**
	 * Only this end hook is overridden, so nothing runs on start or per tick.
	 */
	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		RrProcedure.execute(entity);
	}
}
