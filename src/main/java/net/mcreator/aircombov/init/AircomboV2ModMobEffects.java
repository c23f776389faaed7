/*
 * Declares the mod's deferred mob-effect register in the aircombo_v2 namespace, with nine entries.
 * Each entry is created by the no-argument constructor of its own effect class once the register
 * is attached and registry events run.
 */
package net.mcreator.aircombov.init;

import net.mcreator.aircombov.potion.ActualcooldownMobEffect;
import net.mcreator.aircombov.potion.BoingMobEffect;
import net.mcreator.aircombov.potion.CombatOffMobEffect;
import net.mcreator.aircombov.potion.CombatOnMobEffect;
import net.mcreator.aircombov.potion.CooldowndodgeMobEffect;
import net.mcreator.aircombov.potion.GlitchMobEffect;
import net.mcreator.aircombov.potion.HOOOOLYSHIIIIIIIIIIMobEffect;
import net.mcreator.aircombov.potion.StopfallMobEffect;
import net.mcreator.aircombov.potion.TimeMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AircomboV2ModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "aircombo_v2");
	/**
	 * Each string becomes the path of the effect's id; for example, time gives aircombo_v2:time.
	 * Renaming one changes the id that commands and other data refer to.
	 */
	public static final RegistryObject<MobEffect> TIME = REGISTRY.register("time", TimeMobEffect::new);
	public static final RegistryObject<MobEffect> STOPFALL = REGISTRY.register("stopfall", StopfallMobEffect::new);
	/**
	 * The id effectdodgeon is paired with CooldowndodgeMobEffect. The string, not the class name,
	 * is the effect's id.
	 */
	public static final RegistryObject<MobEffect> EFFECTDODGEON = REGISTRY.register("effectdodgeon", CooldowndodgeMobEffect::new);
	public static final RegistryObject<MobEffect> ACTUALCOOLDOWN = REGISTRY.register("actualcooldown", ActualcooldownMobEffect::new);
	public static final RegistryObject<MobEffect> COMBAT_ON = REGISTRY.register("combat_on", CombatOnMobEffect::new);
	public static final RegistryObject<MobEffect> COMBAT_OFF = REGISTRY.register("combat_off", CombatOffMobEffect::new);
	public static final RegistryObject<MobEffect> GLITCH = REGISTRY.register("glitch", GlitchMobEffect::new);
	public static final RegistryObject<MobEffect> BOING = REGISTRY.register("boing", BoingMobEffect::new);
	/**
	 * These RegistryObject fields resolve lazily, so calling get() before mob effects are
	 * registered throws instead of returning an effect.
	 */
	public static final RegistryObject<MobEffect> HOOOOLYSHIIIIIIIIII = REGISTRY.register("hoooolyshiiiiiiiiii", HOOOOLYSHIIIIIIIIIIMobEffect::new);
}
