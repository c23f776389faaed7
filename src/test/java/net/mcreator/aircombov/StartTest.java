/*
 * Starts the host once and checks that loading the mod registered everything it should. It checks
 * the mod id, the tester item and kunner entity type, nine mob effects and five particle types,
 * and the common config spec. It also checks the four network message types, the event listeners,
 * two key mappings and the player variables capability on the client player.
 */
package net.mcreator.aircombov;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Set;

import net.mcreator.aircombov.configuration.ConfigConfiguration;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.mcreator.aircombov.network.RKeyCombatmodeMessage;
import net.mcreator.aircombov.network.ZplsMessage;
import net.mcreator.aircombov.procedures.SetupAnimationsProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Job 1: the host loads the mod and everything it registers is there. */
class StartTest {
	@Test
	void hostLoadsTheMod() {
		Host game = Host.start();
		assertEquals("aircombo_v2", Host.mod().value());
		assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("aircombo_v2:tester")));
		assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("aircombo_v2:kunner")));
		for (String effect : List.of("time", "stopfall", "effectdodgeon", "actualcooldown", "combat_on", "combat_off", "glitch", "boing", "hoooolyshiiiiiiiiii"))
			assertNotNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("aircombo_v2", effect)), effect);
		for (String particle : List.of("offpart", "impact_1", "firo", "blood", "impact_particle"))
			assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("aircombo_v2", particle)), particle);
		assertSame(ConfigConfiguration.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
		// Compared as sets, so order does not matter and Set.copyOf folds a type listed twice into
		// one; exactly these four distinct types must be registered.
		assertEquals(Set.of(AircomboV2ModVariables.PlayerVariablesSyncMessage.class, RKeyCombatmodeMessage.class, SetupAnimationsProcedure.AircomboV2ModAnimationMessage.class, ZplsMessage.class),
				Set.copyOf(AircomboV2Mod.PACKET_HANDLER.messageTypes()));
		// The counts cover the whole event bus, so each of these two events must have exactly two
		// listeners after loading.
		assertEquals(2, MinecraftForge.EVENT_BUS.listenerCount(CriticalHitEvent.class));
		assertEquals(2, MinecraftForge.EVENT_BUS.listenerCount(PlayerEvent.PlayerLoggedInEvent.class));
		assertEquals(2, game.mc.options.modKeyMappings.size());
		// The player's variables are attached and reach the client copy at login.
		assertNotNull(game.mc.f_91074_.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null));
	}
}
