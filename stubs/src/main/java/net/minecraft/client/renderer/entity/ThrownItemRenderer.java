// Stand-in for Minecraft's ThrownItemRenderer, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Draws an entity as the item it supplies.
 */
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
	public ThrownItemRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public String render(T entity) {
		// Returns a description; draws nothing.
		return "item " + ForgeRegistries.ITEMS.getKey(entity.m_7846_().m_41720_());
	}
}
