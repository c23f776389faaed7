/*
 * Checks what the client shows and sends: the HUD's red and blue bars for limit and dodgetime, the
 * locking and scaling of movement input, the animation message, particle lifetimes and sprite
 * frames, and the mod's key mappings. Variables are written on the server and synced before the
 * HUD or input reads the client's copy. Particles are spawned in the client level and then picked
 * out of the engine's live particles for their position, roll, sprite and age to be checked after
 * set ticks.
 */
package net.mcreator.aircombov;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lwjgl.glfw.GLFW.*;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.aircombov.client.particle.BloodParticle;
import net.mcreator.aircombov.client.particle.FiroParticle;
import net.mcreator.aircombov.client.particle.Impact1Particle;
import net.mcreator.aircombov.client.particle.ImpactParticleParticle;
import net.mcreator.aircombov.client.particle.OffpartParticle;
import net.mcreator.aircombov.configuration.ConfigConfiguration;
import net.mcreator.aircombov.init.AircomboV2ModParticleTypes;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.mcreator.aircombov.procedures.SetupAnimationsProcedure;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.Input;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;

import org.junit.jupiter.api.Test;

/** Jobs 12 to 15 and 18: the client side of the stand-in game. */
class ClientTest extends GameTest {
	/**
	 * Each HUD blit is a texture followed by "x y width height"; the trailing space keeps the
	 * prefix to the texture alone.
	 */
	static final String RED = "aircombo_v2:textures/screens/red.png ", BLUE = "aircombo_v2:textures/screens/blue.png ";

	/** Writes the server's variables; the mod's sync brings them to the client's copy. */
	void set(double limit, double dodgetime, boolean disablewasd) {
		AircomboV2ModVariables.PlayerVariables vars = vars(game.player);
		vars.limit = limit;
		vars.dodgetime = dodgetime;
		vars.disablewasd = disablewasd;
		// Without this sync the client's copy, which the HUD and input read, keeps its old values.
		vars.syncPlayerVariables(game.player);
	}

	/** Red and blue segments the HUD draws, as "reds blues". */
	String bars() {
		List<String> blits = game.mc.renderHud();
		return blits.stream().filter(b -> b.startsWith(RED)).count() + " " + blits.stream().filter(b -> b.startsWith(BLUE)).count();
	}

	@Test
	void hudBarsFollowLimitAndDodgetime() {
		// With KEYBINDS off the HUD draws nothing at all.
		assertEquals(List.of(), game.mc.renderHud());
		ConfigConfiguration.KEYBINDS.set(true);
		// Fresh variables (limit and dodgetime 0) give all 8 red segments and no blue.
		assertEquals("8 0", bars());
		set(100, 80, false);
		// Limit 100 leaves 2 red and dodgetime 80 gives 6 blue; at limit 140 no red is left and
		// dodgetime 100 fills all 8 blue.
		assertEquals("2 6", bars());
		set(140, 100, false);
		assertEquals("0 8", bars());
	}

	@Test
	void hudBarEdges() {
		ConfigConfiguration.KEYBINDS.set(true);
		set(0, 4, false);
		assertEquals("8 0", bars());
		set(1, 5, false);
		// Reds1 (the leftmost red) goes at limit 1; Blu8 (the rightmost blue) comes at dodgetime 5.
		List<String> blits = game.mc.renderHud();
		// The segment at x 122 is gone at limit 1 while the one at x 132 stays.
		assertFalse(blits.contains(RED + "122 180 8 4"));
		assertTrue(blits.contains(RED + "132 180 8 4"));
		// Dodgetime 5 draws exactly one blue segment, at x 192, while 4 drew none.
		assertEquals(List.of(BLUE + "192 186 8 4"), blits.stream().filter(b -> b.startsWith(BLUE)).toList());
	}

	@Test
	void movementLocksWhileDisablewasd() {
		// The first field follows W and S, the second A and D, as movementImpulses shows.
		Input input = game.mc.f_91074_.input;
		game.key(GLFW_KEY_W, true);
		game.key(GLFW_KEY_LEFT_CONTROL, true);
		game.tick(1);
		assertEquals(1f, input.f_108567_);
		assertTrue(game.mc.options.f_92091_.m_90857_());
		set(0, 0, true);
		game.tick(1);
		// With disablewasd the forward value is zeroed and the Ctrl mapping reads as not pressed.
		assertEquals(0f, input.f_108567_);
		assertFalse(game.mc.options.f_92091_.m_90857_());
		set(0, 0, false);
		game.tick(1);
		// Clearing disablewasd brings forward back while W is still held.
		assertEquals(1f, input.f_108567_);
		game.key(GLFW_KEY_W, false);
		game.key(GLFW_KEY_LEFT_CONTROL, false);
	}

	@Test
	void movementImpulses() {
		Input input = game.mc.f_91074_.input;
		game.key(GLFW_KEY_W, true);
		game.key(GLFW_KEY_A, true);
		game.key(GLFW_KEY_LEFT_SHIFT, true);
		game.tick(1);
		// Sneaking scales each held direction from 1 to 0.3.
		assertEquals(0.3f, input.f_108567_, 1e-6);
		assertEquals(0.3f, input.f_108566_, 1e-6);
		game.key(GLFW_KEY_LEFT_SHIFT, false);
		game.key(GLFW_KEY_S, true);
		game.key(GLFW_KEY_D, true);
		game.tick(1);
		// Opposite keys cancel to 0.
		assertEquals(0f, input.f_108567_);
		assertEquals(0f, input.f_108566_);
		game.key(GLFW_KEY_W, false);
		game.key(GLFW_KEY_A, false);
		game.tick(1);
		// S and D alone give -1 on each axis.
		assertEquals(-1f, input.f_108567_);
		assertEquals(-1f, input.f_108566_);
		game.key(GLFW_KEY_S, false);
		game.key(GLFW_KEY_D, false);
	}

	void animate(String name, int id, boolean override) {
		// Sends from the server to this client, with the name as a literal component.
		AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_(name), id, override), game.player.f_8906_.connection, NetworkDirection.PLAY_TO_CLIENT);
	}

	@Test
	void animationMessagePlaysOnThePlayersLayer() {
		ModifierLayer<?> layer = (ModifierLayer<?>) PlayerAnimationAccess.getPlayerAssociatedData(game.mc.f_91074_).get(new ResourceLocation("aircombo_v2:player_animation"));
		animate("midkick", game.target.m_19879_(), true);
		// The target is no player, so its id leaves the layer empty.
		assertNull(layer.getAnimation());
		animate("midkick", game.player.m_19879_(), true);
		IAnimation playing = layer.getAnimation();
		assertEquals("aircombo_v2:midkick", ((KeyframeAnimationPlayer) playing).getData().name);
		// Without override a playing animation is left alone.
		animate("reset", game.player.m_19879_(), false);
		// The same object is still playing, so "reset" was dropped.
		assertEquals(playing, layer.getAnimation());
	}

	Particle spawn(SimpleParticleType type, double y, double vy) {
		game.clientLevel.m_7106_(type, 0, y, 0, 0, vy, 0);
		// The last live particle is taken as the one just spawned.
		List<Particle> live = new ArrayList<>(game.mc.particleEngine.live().keySet());
		return live.get(live.size() - 1);
	}

	static String sprite(Particle particle) {
		return ((TextureSheetParticle) particle).getSprite().name;
	}

	@Test
	void particlesLiveAsTheirClassesSay() {
		// The first three rise at 1 a tick; blood and impact start still.
		Particle firo = assertInstanceOf(FiroParticle.class, spawn(AircomboV2ModParticleTypes.FIRO.get(), 70, 1));
		Particle offpart = assertInstanceOf(OffpartParticle.class, spawn(AircomboV2ModParticleTypes.OFFPART.get(), 70, 1));
		Particle impact1 = assertInstanceOf(Impact1Particle.class, spawn(AircomboV2ModParticleTypes.IMPACT_1.get(), 70, 1));
		Particle blood = assertInstanceOf(BloodParticle.class, spawn(AircomboV2ModParticleTypes.BLOOD.get(), 70, 0));
		Particle impact = assertInstanceOf(ImpactParticleParticle.class, spawn(AircomboV2ModParticleTypes.IMPACT_PARTICLE.get(), 70, 0));
		game.tick(1);
		// Firo and offpart roll 0.314 a tick, so after 13 ticks the roll is 13 times that.
		assertEquals(0.314f, firo.getRoll(), 1e-6);
		assertEquals(0.314f, offpart.getRoll(), 1e-6);
		assertTrue(firo.getY() > 70);
		assertTrue(impact.getY() < 70);
		game.tick(8);
		assertEquals(List.of("firo#5", "offpart#4", "impact_1#5"), List.of(sprite(firo), sprite(offpart), sprite(impact1)));
		// Impact_1 stays at 70 despite its upward speed, and dies on its tenth tick.
		assertEquals(70, impact1.getY());
		assertTrue(impact1.isAlive());
		game.tick(1);
		assertFalse(impact1.isAlive());
		game.tick(3);
		assertEquals(List.of("firo#7", "offpart#5"), List.of(sprite(firo), sprite(offpart)));
		assertEquals(13 * 0.314f, firo.getRoll(), 1e-4);
		assertTrue(firo.isAlive() && offpart.isAlive());
		game.tick(1);
		// Firo and offpart die on their fourteenth tick.
		assertFalse(firo.isAlive() || offpart.isAlive());
		game.tick(6);
		// Blood has fallen to 64 after 20 ticks and dies on the twenty-first.
		assertEquals(64, blood.getY());
		assertTrue(blood.isAlive());
		game.tick(1);
		assertFalse(blood.isAlive());
	}

	@Test
	void impactParticleEndsOnTheGround() {
		Particle low = spawn(AircomboV2ModParticleTypes.IMPACT_PARTICLE.get(), 66, 0);
		Particle high = spawn(AircomboV2ModParticleTypes.IMPACT_PARTICLE.get(), 300, 0);
		// Spawned near the ground, the impact particle dies before 20 ticks; high up it lives 60
		// ticks and dies on the sixty-first.
		game.tick(20);
		assertFalse(low.isAlive());
		assertTrue(low.getAge() < 20);
		game.tick(40);
		assertTrue(high.isAlive());
		game.tick(1);
		assertFalse(high.isAlive());
	}

	@Test
	void keyMappingsSendOneMessagePerPress() {
		for (KeyMapping key : game.mc.options.modKeyMappings)
			assertEquals("key.categories.gameplay", key.getCategory());
		// Exactly two mappings, R then Z.
		assertEquals(List.of(GLFW_KEY_R, GLFW_KEY_Z), game.mc.options.modKeyMappings.stream().map(KeyMapping::getKey).toList());
		List<String> delivered = AircomboV2Mod.PACKET_HANDLER.delivered;
		// Cleared so only this test's messages count.
		delivered.clear();
		game.key(GLFW_KEY_R, true);
		// Holding R for 5 ticks still sends a single message.
		game.tick(5);
		game.key(GLFW_KEY_R, false);
		game.key(GLFW_KEY_Z, true);
		game.key(GLFW_KEY_Z, false);
		// With a screen open the second R press sends nothing, so only one R and one Z message
		// reach the server.
		game.mc.f_91080_ = new Screen(Component.m_237113_("menu")) {
		};
		game.key(GLFW_KEY_R, true);
		game.key(GLFW_KEY_R, false);
		game.tick(1);
		assertEquals(List.of("PLAY_TO_SERVER RKeyCombatmodeMessage", "PLAY_TO_SERVER ZplsMessage"), delivered.stream().filter(m -> m.startsWith("PLAY_TO_SERVER")).toList());
	}
}
