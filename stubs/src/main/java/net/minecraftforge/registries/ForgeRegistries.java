// Stand-in for Forge's ForgeRegistries, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(key -> new Item(new Item.Properties()));
	/**
	 * A vanilla id the mod did not register gives null here; Forge holds the game's own entries.
	 */
	public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(null);
	public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(null);
	public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>(null);
	public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent::new);

	static {
		ITEMS.register(new ResourceLocation("air"), Items.AIR);
	}
}
