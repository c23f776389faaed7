/*
 * Declares five simple particle types in the aircombo_v2 namespace. Their client rendering is
 * bound separately, through the sprite-set providers registered for these same fields.
 */
package net.mcreator.aircombov.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AircomboV2ModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "aircombo_v2");
	/**
	 * The false argument leaves the client's usual particle limiting in place for this type, as it
	 * does for every type here.
	 */
	public static final RegistryObject<SimpleParticleType> OFFPART = REGISTRY.register("offpart", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> IMPACT_1 = REGISTRY.register("impact_1", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FIRO = REGISTRY.register("firo", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BLOOD = REGISTRY.register("blood", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> IMPACT_PARTICLE = REGISTRY.register("impact_particle", () -> new SimpleParticleType(false));
}
