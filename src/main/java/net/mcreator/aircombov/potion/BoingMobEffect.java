/*
 * A beneficial mob effect with no overrides; only its constructor arguments set it apart.
 */
package net.mcreator.aircombov.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BoingMobEffect extends MobEffect {
	public BoingMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -13369549);
	}
}
