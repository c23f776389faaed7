/*
 * An item with default properties whose m_6883_ override, after the superclass call, runs the
 * in-hand procedure on calls where selected is true.
 */
package net.mcreator.aircombov.item;

import net.mcreator.aircombov.procedures.TesterItemInHandTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TesterItem extends Item {
	public TesterItem() {
		super(new Item.Properties());
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// The superclass runs first and on every call, whether or not the item is selected.
		super.m_6883_(itemstack, world, entity, slot, selected);
		// The in-hand procedure runs only while the item is the selected one.
		if (selected)
			TesterItemInHandTickProcedure.execute();
	}
}
