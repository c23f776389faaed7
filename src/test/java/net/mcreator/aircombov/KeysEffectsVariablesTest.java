/*
 * Tests the R and Z keys, the mod's effects, the player variables across login, dimension change
 * and respawn, and the resets on login, mostly by giving effects or pressing keys and checking
 * both the server's and the client's copy of the variables. give adds an effect at amplifier 0 for
 * a set number of ticks, left reads the ticks remaining or 0 when the effect is absent, and press
 * sends a full key press and release. Most Z tests begin with dodgeReady, since login starts a
 * dodge cooldown that blocks Z.
 */
package net.mcreator.aircombov;

import static net.mcreator.aircombov.init.AircomboV2ModMobEffects.ACTUALCOOLDOWN;
import static net.mcreator.aircombov.init.AircomboV2ModMobEffects.COMBAT_OFF;
import static net.mcreator.aircombov.init.AircomboV2ModMobEffects.COMBAT_ON;
import static net.mcreator.aircombov.init.AircomboV2ModMobEffects.EFFECTDODGEON;
import static net.mcreator.aircombov.init.AircomboV2ModMobEffects.HOOOOLYSHIIIIIIIIII;
import static net.mcreator.aircombov.init.AircomboV2ModMobEffects.STOPFALL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import java.lang.reflect.Field;
import java.util.List;

import net.mcreator.aircombov.configuration.ConfigConfiguration;
import net.mcreator.aircombov.network.AircomboV2ModVariables.PlayerVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayer;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Jobs 7 to 11: the R and Z keys, the effects, the player variables and the reset on login. */
class KeysEffectsVariablesTest extends GameTest {
	void press(int key) {
		game.key(key, true);
		game.key(key, false);
	}

	void give(MobEffect effect, int ticks) {
		game.player.m_7292_(new MobEffectInstance(effect, ticks, 0, false, false));
	}

	int left(MobEffect effect) {
		return game.player.m_21023_(effect) ? game.player.m_21124_(effect).m_19557_() : 0;
	}

	PlayerVariables server() {
		return vars(game.player);
	}

	PlayerVariables client() {
		return vars(game.mc.f_91074_);
	}

	/** Dodge and Keybinds on, the login cooldown removed. */
	void dodgeReady() {
		ConfigConfiguration.KEYBINDS.set(true);
		ConfigConfiguration.DODGE.set(true);
		// Login gives a 500-tick ACTUALCOOLDOWN, which would refuse Z.
		game.player.m_21195_(ACTUALCOOLDOWN.get());
	}

	@Test
	void rKeyTurnsCombatModeOnWhileCombatOnLasts() {
		ConfigConfiguration.KEYBINDS.set(true);
		press(GLFW.GLFW_KEY_R);
		assertTrue(server().r);
		assertTrue(client().r);
		assertEquals(600, left(COMBAT_ON.get()));
		// r holds for 599 ticks and clears on the 600th, when COMBAT_ON ends, on both copies.
		game.tick(599);
		assertTrue(server().r);
		game.tick(1);
		assertFalse(game.player.m_21023_(COMBAT_ON.get()));
		assertFalse(server().r);
		assertFalse(client().r);
		// Removing COMBAT_ON early clears r too, so removal runs the same end as expiry.
		press(GLFW.GLFW_KEY_R);
		game.player.m_21195_(COMBAT_ON.get());
		assertFalse(server().r);
		assertFalse(client().r);
	}

	@Test
	void zKeyDodges() {
		dodgeReady();
		server().counter = 3;
		press(GLFW.GLFW_KEY_Z);
		// The conduit sound plays once, on the server, at the player's position.
		assertEquals(List.of("minecraft:block.conduit.activate at 0 64 0"), game.level.sounds);
		assertTrue(server().dodgeon);
		assertTrue(client().dodgeon);
		// The dodge zeroes the counter, and the client's copy shows it.
		assertEquals(0, client().counter);
		assertEquals(100, left(EFFECTDODGEON.get()));
		assertEquals(600, left(ACTUALCOOLDOWN.get()));
		ModifierLayer<?> layer = (ModifierLayer<?>) PlayerAnimationAccess.getPlayerAssociatedData(game.mc.f_91074_).get(new ResourceLocation("aircombo_v2", "player_animation"));
		assertEquals("aircombo_v2:reset2", ((KeyframeAnimationPlayer) layer.getAnimation()).getData().name);
		// The dodge ends with its effect, and once the cooldown is over Z dodges again.
		game.tick(100);
		assertFalse(client().dodgeon);
		// After 100 ticks the dodge effect has ended, dodgeon is false and the flag the end sets
		// from the game mode is off.
		assertFalse(game.player.m_150110_().f_35934_);
		game.tick(500);
		press(GLFW.GLFW_KEY_Z);
		// 100 plus 500 ticks is the whole 600-tick cooldown, so Z dodges again.
		assertEquals(100, left(EFFECTDODGEON.get()));
	}

	@Test
	void effectsDoWhatTheirProceduresSay() {
		// stopfall: no gravity, the move held to 25% / 5%, gravity back at its end.
		game.player.setPos(0, 70, 0);
		game.player.m_20256_(new Vec3(1, 1, 1));
		give(STOPFALL.get(), 2);
		assertTrue(game.player.isNoGravity());
		game.tick();
		// From motion (1, 1, 1) the player moves 0.25 on x and 0.05 on y in one tick.
		assertEquals(0.25, game.player.m_20185_(), 1e-9);
		assertEquals(70.05, game.player.m_20186_(), 1e-9);
		game.tick();
		assertFalse(game.player.isNoGravity());
		// actualcooldown: 100 - left / 5, and 100 when it goes.
		give(ACTUALCOOLDOWN.get(), 10);
		game.tick();
		// 100 - 10 / 5 gives 98.
		assertEquals(98, client().dodgetime);
		game.player.m_21195_(ACTUALCOOLDOWN.get());
		assertEquals(100, client().dodgetime);
		// effectdodgeon: counter 0, dodgeon, the three effects, invulnerable; dodgetime follows its duration.
		server().counter = 3;
		give(EFFECTDODGEON.get(), 50);
		assertEquals(0, client().counter);
		assertTrue(client().dodgeon);
		for (MobEffect effect : List.of(MobEffects.f_19606_, MobEffects.f_19597_, MobEffects.f_19613_))
			assertEquals(100, left(effect));
		// The dodge effect turns this flag on, and its end turns it back.
		assertTrue(game.player.m_150110_().f_35934_);
		game.tick(10);
		assertEquals(41, client().dodgetime);
		assertTrue(game.mc.particleEngine.unprovided.get("minecraft:soul") > 0);
		// combat_off: limit down by 1 a tick, offpart particles.
		server().limit = 10;
		give(COMBAT_OFF.get(), 3);
		game.tick(3);
		// Three ticks of COMBAT_OFF take 10 down to 7.
		assertEquals(7, client().limit);
		assertTrue(game.mc.particleEngine.countByType().get("aircombo_v2:offpart") > 0);
		// hoooolyshiiiiiiiiii: motion times 1.6 a tick, step height 2.1, 0.6 at its end.
		game.player.setPos(0, 70, 0);
		game.player.m_20256_(new Vec3(0.5, 0, 0));
		give(HOOOOLYSHIIIIIIIIII.get(), 2);
		game.tick();
		// 0.5 times 1.6 moves the player 0.8 in one tick.
		assertEquals(0.8, game.player.m_20185_(), 1e-9);
		assertEquals(2.1f, game.player.getMaxUpStep());
		game.tick();
		assertEquals(0.6f, game.player.getMaxUpStep());
	}

	@Test
	void variablesAreKeptAndSentToTheClient() {
		// A fake player gets no variables, so vars returns null.
		assertNull(vars(new FakePlayer(game.level)));
		server().counter = 7;
		// Relog, dimension change and a respawn without death each keep the server's values and
		// resend them to the client.
		game.relog();
		assertEquals(7, server().counter);
		assertEquals(7, client().counter);
		server().counter = 8;
		game.changeDimension();
		assertEquals(8, client().counter);
		server().counter = 9;
		game.respawn(false);
		assertEquals(9, server().counter);
		assertEquals(9, client().counter);
	}

	@Test
	void loginResetsStopfallDodgeCooldownAndLimit() {
		give(STOPFALL.get(), 50);
		give(EFFECTDODGEON.get(), 50);
		game.tick(5);
		server().limit = 9;
		game.relog();
		assertFalse(game.player.m_21023_(STOPFALL.get()));
		assertFalse(game.player.m_21023_(EFFECTDODGEON.get()));
		// Login replaces the effects with a fresh 500-tick cooldown and sets limit to 0 on both
		// copies.
		assertEquals(500, left(ACTUALCOOLDOWN.get()));
		assertEquals(0, server().limit);
		assertEquals(0, client().limit);
	}

	@Test
	void rKeyIsRefusedWithKeybindsOffOrCombatOff() {
		// KEYBINDS is off by default, so R changes nothing.
		press(GLFW.GLFW_KEY_R);
		assertFalse(server().r);
		assertFalse(game.player.m_21023_(COMBAT_ON.get()));
		ConfigConfiguration.KEYBINDS.set(true);
		// With KEYBINDS on, an active COMBAT_OFF still refuses R.
		give(COMBAT_OFF.get(), 20);
		press(GLFW.GLFW_KEY_R);
		assertFalse(server().r);
		assertFalse(client().r);
		assertFalse(game.player.m_21023_(COMBAT_ON.get()));
	}

	void assertZRefused() {
		press(GLFW.GLFW_KEY_Z);
		assertFalse(game.player.m_21023_(EFFECTDODGEON.get()));
		assertFalse(server().dodgeon);
		assertTrue(game.level.sounds.isEmpty());
		assertTrue(game.clientLevel.sounds.isEmpty());
	}

	@Test
	void zKeyIsRefusedByEachOfItsConditions() {
		ConfigConfiguration.KEYBINDS.set(true);
		ConfigConfiguration.DODGE.set(true);
		assertZRefused(); // the cooldown from login
		dodgeReady();
		ConfigConfiguration.DODGE.set(false);
		assertZRefused();
		dodgeReady();
		ConfigConfiguration.KEYBINDS.set(false);
		assertZRefused();
		dodgeReady();
		// Stopfall refuses Z.
		give(STOPFALL.get(), 20);
		assertZRefused();
		game.player.m_21195_(STOPFALL.get());
		// Both copies are set so dodgeon alone, and nothing else, blocks this press.
		server().dodgeon = client().dodgeon = true;
		press(GLFW.GLFW_KEY_Z);
		assertFalse(game.player.m_21023_(EFFECTDODGEON.get()));
		server().dodgeon = client().dodgeon = false;
		press(GLFW.GLFW_KEY_Z);
		assertTrue(game.player.m_21023_(EFFECTDODGEON.get()));
	}

	@Test
	void cooldownDodgetimeAtItsEdges() {
		server().dodgetime = 50;
		give(ACTUALCOOLDOWN.get(), 600);
		game.tick(1);
		// Nothing changes while more than 500 ticks are left.
		assertEquals(50, server().dodgetime); // 600 left: not below 500
		game.tick(99);
		assertEquals(0, server().dodgetime); // the first 100-tick step
		game.tick(1);
		assertEquals(0, server().dodgetime); // 500 left
		game.tick(1);
		// The quotient is rounded down: 499 / 5 gives 99, so 100 - 99 is 1.
		assertEquals(1, server().dodgetime); // 499 left
		game.tick(98);
		// 401 / 5 rounds down to 80, so 100 - 80 is 20.
		assertEquals(20, server().dodgetime); // the step and 100 - 401 / 5 agree
		game.tick(396);
		assertEquals(99, server().dodgetime); // 5 left
		game.tick(1);
		// 4 / 5 rounds down to 0, giving 100.
		assertEquals(100, server().dodgetime); // 4 left
		game.tick(3);
		assertFalse(game.player.m_21023_(ACTUALCOOLDOWN.get()));
		assertEquals(101, client().dodgetime); // the end's 100, then the last step in the same tick
	}

	@Test
	void onlyACloneThatIsNoDeathKeepsTheVariables() {
		server().counter = 4;
		server().r = true;
		game.respawn(false);
		assertEquals(4, client().counter);
		assertTrue(client().r);
		game.respawn(true);
		assertEquals(0, server().counter);
		assertFalse(server().r);
		assertEquals(0, client().counter);
		assertFalse(client().r);
	}

	/** Every variable set apart from its default: 1.5, 2.5, ... and true. */
	static void setAll(PlayerVariables variables) throws IllegalAccessException {
		double value = 0.5;
		// Every public field is expected to be a double or a boolean; any other type would reach
		// setBoolean and throw.
		for (Field field : PlayerVariables.class.getFields())
			if (field.getType() == double.class)
				field.setDouble(variables, ++value);
			else
				field.setBoolean(variables, true);
	}

	@Test
	void everyVariableRoundTripsThroughNbtCloneAndSync() throws IllegalAccessException {
		PlayerVariables expected = new PlayerVariables();
		setAll(expected);
		setAll(server());
		game.relog();
		expected.limit = 0; // the login reset
		// Both copies must match in every public field after relog.
		for (PlayerVariables copy : List.of(server(), client()))
			for (Field field : PlayerVariables.class.getFields())
				assertEquals(field.get(expected), field.get(copy), field.getName());
		setAll(server());
		// A respawn without death keeps everything, limit included, since no login reset runs.
		game.respawn(false);
		setAll(expected);
		for (PlayerVariables copy : List.of(server(), client()))
			for (Field field : PlayerVariables.class.getFields())
				assertEquals(field.get(expected), field.get(copy), field.getName());
	}
}
