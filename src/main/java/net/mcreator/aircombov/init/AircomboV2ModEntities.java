/*
 * Holds the mod's deferred entity register under the aircombo_v2 namespace with one type, kunner,
 * built from KunnerEntity::new; the mod constructor registers REGISTRY on the mod bus, and the
 * supplier is kept until registration rather than run when this class loads.
 */
package net.mcreator.aircombov.init;

import net.mcreator.aircombov.entity.KunnerEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity types live under "aircombo_v2"; the renderers look them up after registration.
 */
public class AircomboV2ModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "aircombo_v2");
	public static final RegistryObject<EntityType<KunnerEntity>> KUNNER = REGISTRY.register("kunner",
			() -> EntityType.Builder.<KunnerEntity>m_20704_(KunnerEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("kunner"));
}
