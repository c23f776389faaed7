// Stand-in for Forge's EntityRenderersEvent, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
	public static class RegisterRenderers extends EntityRenderersEvent {
		private final Map<EntityType<?>, EntityRenderer<?>> renderers;

		public RegisterRenderers(Map<EntityType<?>, EntityRenderer<?>> renderers) {
			this.renderers = renderers;
		}

		/**
		 * Creates the renderer at once with a bare context, whereas Forge keeps the provider so
		 * the game can create the renderer later.
		 */
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
			renderers.put(type, provider.create(new EntityRendererProvider.Context()));
		}
	}
}
