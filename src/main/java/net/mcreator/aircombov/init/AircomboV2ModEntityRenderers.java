/*
 * Registers, on the client's mod event bus, a ThrownItemRenderer for the KUNNER entity type so
 * that it is drawn as a thrown item.
 */
package net.mcreator.aircombov.init;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AircomboV2ModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// KUNNER.get() only works here because this event fires after the entity registry is
		// filled.
		event.registerEntityRenderer(AircomboV2ModEntities.KUNNER.get(), ThrownItemRenderer::new);
	}
}
