/*
 * Binds each of the five particle types to its provider on the client mod bus. When a particle of
 * that type is spawned, the client builds it from the type's sprite set.
 */
package net.mcreator.aircombov.init;

import net.mcreator.aircombov.client.particle.BloodParticle;
import net.mcreator.aircombov.client.particle.FiroParticle;
import net.mcreator.aircombov.client.particle.Impact1Particle;
import net.mcreator.aircombov.client.particle.ImpactParticleParticle;
import net.mcreator.aircombov.client.particle.OffpartParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AircomboV2ModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// registerSpriteSet takes a factory from sprite set to provider. The sprites come from the
		// particle definition named after the type's id; for example, offpart uses aircombo_v2's
		// offpart definition.
		event.registerSpriteSet(AircomboV2ModParticleTypes.OFFPART.get(), OffpartParticle::provider);
		event.registerSpriteSet(AircomboV2ModParticleTypes.IMPACT_1.get(), Impact1Particle::provider);
		event.registerSpriteSet(AircomboV2ModParticleTypes.FIRO.get(), FiroParticle::provider);
		event.registerSpriteSet(AircomboV2ModParticleTypes.BLOOD.get(), BloodParticle::provider);
		event.registerSpriteSet(AircomboV2ModParticleTypes.IMPACT_PARTICLE.get(), ImpactParticleParticle::provider);
	}
}
