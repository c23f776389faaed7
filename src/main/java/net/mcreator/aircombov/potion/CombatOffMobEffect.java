/*
 * A harmful mob effect whose m_6742_ passes the entity's level, its three coordinates and the
 * entity itself to the combat-off procedure.
 */
package net.mcreator.aircombov.potion;

import net.mcreator.aircombov.procedures.CombatOffOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class CombatOffMobEffect extends MobEffect {
	public CombatOffMobEffect() {
		super(MobEffectCategory.HARMFUL, -6710887);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		CombatOffOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returns true whatever the duration and amplifier.
		return true;
	}
}
