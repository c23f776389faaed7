// Stand-in for Minecraft's ItemSupplier, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
	ItemStack m_7846_();
}
