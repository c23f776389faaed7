/*
 * Declares a Forge config spec and a handle for reading each option. A static block defines nine
 * boolean toggles under an AirCombo section and one string list under a JsonList section. It then
 * builds SPEC from the shared BUILDER. Each handle is assigned only inside this block.
 */
package net.mcreator.aircombov.configuration;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Boolean> CRITMECHANIC;
	public static final ForgeConfigSpec.ConfigValue<Boolean> BOUNCE2;
	public static final ForgeConfigSpec.ConfigValue<Boolean> COMBO;
	public static final ForgeConfigSpec.ConfigValue<Boolean> DODGE;
	public static final ForgeConfigSpec.ConfigValue<Boolean> AIRCOMBOLIMITER;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ALTMOVES;
	public static final ForgeConfigSpec.ConfigValue<Boolean> BLOOD;
	public static final ForgeConfigSpec.ConfigValue<Boolean> BOUNCE;
	public static final ForgeConfigSpec.ConfigValue<Boolean> KEYBINDS;
	public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEMSBLACKLIST;
	static {
		// Each push must be closed by its pop before the next push, or the JsonList section would
		// nest inside AirCombo.
		BUILDER.push("AirCombo");
		// Only this toggle and BOUNCE default to true, and every other boolean here defaults to
		// false. The string given to define is the option's key in the config file, spaces
		// included.
		CRITMECHANIC = BUILDER.comment("Enables basic crit bounce").define("Crit Base", true);
		BOUNCE2 = BUILDER.comment("Enables the second air bounce(Beta)").define("Bounce2", false);
		COMBO = BUILDER.comment("Enables the Anime-like combo(Beta)").define("Combo Base", false);
		DODGE = BUILDER.comment("Enables the dodge mechanic(Beta)").define("Dodge Base", false);
		AIRCOMBOLIMITER = BUILDER.comment("If this is true then after 4 consecutive crits while still in the air, the attack will go into an anime-like combo(Beta)").define("Limit to crit combo", false);
		ALTMOVES = BUILDER.comment("Enables the (starting concept, disabled as a deafult) strong moves(Beta)").define("Strong moves", false);
		BLOOD = BUILDER.comment("Enables the blood and impact particles(Beta)").define("Blood and impact particles", false);
		BOUNCE = BUILDER.comment("Enables the first air bounce").define("Bounce", true);
		KEYBINDS = BUILDER.comment("Enables use of the keybinds R, and Z which will effectively disable all mechanics associated to them and the GUI(Beta)").define("Keybinds", false);
		BUILDER.pop();
		BUILDER.push("JsonList");
		// The list defaults to empty, and its validator accepts every entry, so validation rejects
		// no item name.
		ITEMSBLACKLIST = BUILDER.comment("Blacklist of item names that cannot trigger the air combo crit mechanic(Beta, uses registry item names)").defineList("ItemBlacklist", List.of(), entry -> true);
		BUILDER.pop();
		// build() must come last, because options defined on BUILDER after this call would not be
		// part of SPEC.
		SPEC = BUILDER.build();
	}
}
