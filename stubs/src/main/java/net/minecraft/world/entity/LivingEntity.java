// Stand-in for Minecraft's LivingEntity, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A living entity: health (dead at 0), the main-hand item and effects, ticked before it moves.
 */
public abstract class LivingEntity extends Entity {
	private float health = 20;
	private ItemStack mainHand = ItemStack.f_41583_;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final AttributeMap attributes = new AttributeMap();

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	public float m_21223_() {
		return health;
	}

	public void setHealth(float health) {
		this.health = health;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().m_5776_() || health <= 0)
			return false;
		// The game also applies armor, effects and invulnerability ticks before the loss; this
		// stub takes off the raw amount.
		health = Math.max(0, health - amount);
		return true;
	}

	public ItemStack m_21205_() {
		return mainHand;
	}

	public void setMainHandItem(ItemStack stack) {
		this.mainHand = stack;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return effects.values();
	}

	/** Stores the instance (replacing one of the same effect) and calls the effect's start. */
	public boolean m_7292_(MobEffectInstance instance) {
		// The game merges into an existing instance of the effect; this stub replaces it outright.
		effects.put(instance.getEffect(), instance);
		// As in the game, an effect starts and ends (m_6385_, m_6386_) on the server only.
		if (!m_9236_().m_5776_())
			instance.getEffect().m_6385_(this, attributes, instance.getAmplifier());
		return true;
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = effects.remove(effect);
		if (removed != null && !m_9236_().m_5776_())
			effect.m_6386_(this, attributes, removed.getAmplifier());
		return removed != null;
	}

	/** Effects read back from saved data: stored without starting them again. */
	public void loadEffects(Collection<MobEffectInstance> saved) {
		saved.forEach(instance -> effects.put(instance.getEffect(), instance));
	}

	public void removeAllEffects() {
		for (MobEffect effect : new ArrayList<>(effects.keySet()))
			m_21195_(effect);
	}

	@Override
	public void tick() {
		for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
			MobEffect effect = instance.getEffect();
			if (effects.get(effect) != instance)
				continue;
			if (effect.m_6584_(instance.m_19557_(), instance.getAmplifier()))
				effect.m_6742_(this, instance.getAmplifier());
			if (effects.get(effect) == instance && !instance.tickDown()) {
				effects.remove(effect);
				effect.m_6386_(this, attributes, instance.getAmplifier());
			}
		}
		super.tick();
	}

	@Override
	public void copyStateTo(Entity copy) {
		super.copyStateTo(copy);
		if (copy instanceof LivingEntity living) {
			living.health = health;
			living.mainHand = mainHand;
			living.effects.clear();
			living.effects.putAll(effects);
		}
	}
}
