// Stand-in for Minecraft's EntityRenderer, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

/**
 * Draws nothing: describes what it would draw.
 */
public abstract class EntityRenderer<T extends Entity> {
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public abstract String render(T entity);
}
