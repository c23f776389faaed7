// Stand-in for Minecraft's Items, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.item;

public class Items {
	public static final Item AIR = new Item(new Item.Properties());
}
