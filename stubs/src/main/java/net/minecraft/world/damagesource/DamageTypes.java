// Stand-in for Minecraft's DamageTypes, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
	/** generic */
	public static final ResourceKey<DamageType> f_268433_ = new ResourceKey<>(new ResourceLocation("generic"));
	/** magic */
	public static final ResourceKey<DamageType> f_268448_ = new ResourceKey<>(new ResourceLocation("magic"));
	/** player_attack: the host's own attack */
	public static final ResourceKey<DamageType> PLAYER_ATTACK = new ResourceKey<>(new ResourceLocation("player_attack"));
}
