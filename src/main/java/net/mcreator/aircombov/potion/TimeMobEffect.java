/*
 * A neutral mob effect with no overrides of its own.
 */
package net.mcreator.aircombov.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TimeMobEffect extends MobEffect {
	public TimeMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
