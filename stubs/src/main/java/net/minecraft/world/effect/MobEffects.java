// Stand-in for Minecraft's MobEffects, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.effect;

/**
 * Colors are 0 here; the game gives each effect its own.
 */
public class MobEffects {
	/** movement_slowdown */
	public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 0) {
	};
	/** weakness */
	public static final MobEffect f_19613_ = new MobEffect(MobEffectCategory.HARMFUL, 0) {
	};
	/** damage_resistance */
	public static final MobEffect f_19606_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0) {
	};
	/** slow_falling */
	public static final MobEffect f_19591_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0) {
	};
	/** levitation */
	public static final MobEffect f_19620_ = new MobEffect(MobEffectCategory.HARMFUL, 0) {
	};

	/** The registry name of a vanilla effect, for the host's listings. */
	public static String name(MobEffect effect) {
		return effect == f_19597_ ? "minecraft:slowness" : effect == f_19613_ ? "minecraft:weakness" : effect == f_19606_ ? "minecraft:resistance" : effect == f_19591_ ? "minecraft:slow_falling" : effect == f_19620_ ? "minecraft:levitation" : null;
	}
}
