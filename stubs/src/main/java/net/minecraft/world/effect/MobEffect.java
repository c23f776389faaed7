// Stand-in for Minecraft's MobEffect, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

/**
 * An effect: the host's LivingEntity calls m_6385_ when it starts, m_6742_ on each tick that
 * m_6584_ allows, and m_6386_ when it ends or is removed.
 */
public class MobEffect {
	private final MobEffectCategory category;
	private final int color;

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	public void m_6742_(LivingEntity entity, int amplifier) {
	}

	public boolean m_6584_(int duration, int amplifier) {
		return false;
	}

	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
	}

	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
	}

	public MobEffectCategory getCategory() {
		return category;
	}
}
