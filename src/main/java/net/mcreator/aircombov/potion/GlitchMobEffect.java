/*
 * A harmful mob effect with no overrides beyond its constructor.
 */
package net.mcreator.aircombov.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class GlitchMobEffect extends MobEffect {
	public GlitchMobEffect() {
		super(MobEffectCategory.HARMFUL, -13369345);
	}
}
