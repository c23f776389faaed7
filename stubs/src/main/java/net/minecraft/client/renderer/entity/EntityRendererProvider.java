// Stand-in for Minecraft's EntityRendererProvider, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(EntityRendererProvider.Context context);

	class Context {
	}
}
