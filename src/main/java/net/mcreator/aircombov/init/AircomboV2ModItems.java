/*
 * Holds the mod's deferred item register in the aircombo_v2 namespace with one item, tester, built
 * by TesterItem's constructor.
 */
package net.mcreator.aircombov.init;

import net.mcreator.aircombov.item.TesterItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AircomboV2ModItems {
	/**
	 * Entries exist only after this register is added to the mod event bus and the registry events
	 * run.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "aircombo_v2");
	public static final RegistryObject<Item> TESTER = REGISTRY.register("tester", TesterItem::new);
}
