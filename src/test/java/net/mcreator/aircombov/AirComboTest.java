/*
 * Drives the air crit combo and knock air moves through attacks, held keys and ticks, then checks
 * the player variables, motion, health, effects, sounds and animation layer step by step. Each
 * test sets config values first, since gating and which branch runs depend on them. Short helpers
 * reach the player, its server-side variables, the stopfall effect and the name on the animation
 * layer. knockAndChoose starts knock air moves with a sneaking plain hit and runs the ticks up to
 * the chooser, whose choice then depends on which of Ctrl and Shift is held.
 */
package net.mcreator.aircombov;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.mcreator.aircombov.configuration.ConfigConfiguration;
import net.mcreator.aircombov.init.AircomboV2ModItems;
import net.mcreator.aircombov.init.AircomboV2ModMobEffects;
import net.mcreator.aircombov.network.AircomboV2ModVariables.PlayerVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Jobs 2 to 6: config gating, the air crit combo, the finisher, knock air moves, the combo chooser and attack. */
class AirComboTest extends GameTest {
	/**
	 * Left Ctrl asks the chooser to continue the combo and left Shift asks for a finisher, as the
	 * action bar prompt says.
	 */
	static final int CTRL = GLFW.GLFW_KEY_LEFT_CONTROL, SHIFT = GLFW.GLFW_KEY_LEFT_SHIFT;

	/** Keys stay held across worlds and queued work outlives a test: release and let it run out. */
	@AfterEach
	void releaseKeys() {
		game.key(CTRL, false);
		game.key(SHIFT, false);
		game.tick(30);
	}

	Player p() {
		return game.player;
	}

	PlayerVariables v() {
		return vars(game.player);
	}

	static MobEffect stopfall() {
		return AircomboV2ModMobEffects.STOPFALL.get();
	}

	String layer() {
		// Names carry the "aircombo_v2:" prefix; an empty layer or an animation that is no
		// keyframe player gives null.
		var layer = (ModifierLayer<?>) PlayerAnimationAccess.getPlayerAssociatedData(game.mc.f_91074_).get(new ResourceLocation("aircombo_v2", "player_animation"));
		return layer.getAnimation() instanceof KeyframeAnimationPlayer played ? played.getData().name : null;
	}

	/** A sneaking plain hit (knock air moves), then the 9 ticks to the chooser; the target's health set before it runs. */
	void knockAndChoose(float health) {
		game.key(SHIFT, true);
		game.attack(false);
		game.key(SHIFT, false);
		// Setting health after the hit keeps the hit's own damage out of the value the chooser
		// compares.
		game.target.setHealth(health);
		game.tick(9);
	}

	/**
	 * A crit would set the counter to 1, lift the player and give stopfall, so all three must be
	 * absent.
	 */
	void assertNoCrit() {
		assertEquals(0, v().damage);
		assertEquals(0, p().m_20184_().y);
		assertFalse(p().m_21023_(stopfall()));
	}

	@Test
	void blacklistedItemTurnsTheCritOffForThatHit() {
		// "sword" matches nothing here, while the tester's full id matches, so only the hit with
		// the tester loses its crit and the empty-handed hit after it still crits.
		ConfigConfiguration.ITEMSBLACKLIST.set(List.of("sword", "aircombo_v2:tester"));
		p().setMainHandItem(new ItemStack(AircomboV2ModItems.TESTER.get()));
		game.attack(true);
		assertNoCrit();
		p().setMainHandItem(ItemStack.f_41583_);
		game.attack(true);
		assertEquals(1, v().damage);
		assertTrue(p().m_21023_(stopfall()));
	}

	@Test
	void airCritLiftsHitsAndBuildsTheCounter() {
		ConfigConfiguration.BLOOD.set(true);
		ConfigConfiguration.BOUNCE2.set(true);
		game.attack(true);
		assertEquals(0.67, p().m_20184_().y);
		// Expected remaining ticks of the three effects and of stopfall, in that order.
		assertEquals(List.of(30, 20, 10, 15), List.of(MobEffects.f_19591_, MobEffects.f_19613_, MobEffects.f_19606_, stopfall()).stream().map(e -> p().m_21124_(e).m_19557_()).toList());
		assertEquals(1, v().damage);
		assertEquals(18.5f, game.target.m_21223_()); // the counter (0) and the game's 1.5
		assertEquals(v().leg ? "aircombo_v2:leghold" : "aircombo_v2:handhold", layer());
		Set<String> particles = game.mc.particleEngine.countByType().keySet();
		assertTrue(particles.containsAll(Set.of("aircombo_v2:blood", "aircombo_v2:impact_particle")), particles.toString());
		// flying turns on on the fifth tick after the crit, not the fourth.
		game.tick(4);
		assertFalse(v().flying);
		game.tick(1);
		assertTrue(v().flying && v().firstboost);
		game.attack(true);
		assertEquals(2, v().damage);
		// The second crit takes 2.5, the counter of 1 plus the game's 1.5, so 18.5 becomes 16.
		assertEquals(16f, game.target.m_21223_());
		// start turns on 20 ticks after the second crit.
		game.tick(19);
		assertFalse(v().start);
		game.tick(1);
		assertTrue(v().start);
	}

	@Test
	void critAtThreeIsTheFinisher() {
		ConfigConfiguration.AIRCOMBOLIMITER.set(true);
		LivingEntity target = game.target;
		// Five ticks between hits lets flying turn on, so each crit builds on the last and the
		// counter reaches 3 before the fourth hit.
		for (int i = 0; i < 3; i++) {
			game.attack(true);
			game.tick(5);
		}
		game.attack(true);
		assertEquals(-3, p().m_20184_().y);
		// The three crits take 1.5, 2.5 and 3.5 (20 to 12.5), and the finisher's own hit takes
		// only the game's 1.5, leaving 11.
		assertEquals(11f, target.m_21223_());
		game.tick(2);
		assertFalse(v().disablewasd);
		// The slam lands on the third tick: movement is locked, an anvil sound plays, the target
		// drops 6 and is pushed up, and the player's health stays at 20.
		game.tick(1);
		assertTrue(v().disablewasd);
		assertTrue(game.level.sounds.get(game.level.sounds.size() - 1).startsWith("minecraft:block.anvil.place"));
		assertEquals(5f, target.m_21223_()); // twice the counter
		assertEquals(1, target.m_20184_().y);
		assertEquals(20f, p().m_21223_());
		for (LivingEntity e : List.of(p(), target))
			assertTrue(e.m_21023_(MobEffects.f_19597_) && e.m_21023_(MobEffects.f_19613_));
		game.tick(2);
		assertEquals(0, v().limit);
		assertEquals(100, v().dodgetime);
		for (LivingEntity e : List.of(p(), target))
			assertTrue(e.m_21023_(stopfall()) && e.isNoGravity());
		assertTrue(v().midcombo && v().finisher);
		// Holding Ctrl while the finisher waits continues the combo: midcombo stays for 5 ticks,
		// clears on the sixth, and the limit grows by at least 20.
		game.key(CTRL, true);
		game.tick(5);
		assertTrue(v().midcombo);
		game.tick(1);
		assertFalse(v().midcombo);
		assertTrue(v().limit >= 20);
	}

	@Test
	void sneakingHitStartsKnockAirMoves() {
		ConfigConfiguration.COMBO.set(true);
		ConfigConfiguration.KEYBINDS.set(true);
		// Pressing R turns combat mode on, which knock air moves need along with COMBO.
		game.key(GLFW.GLFW_KEY_R, true);
		game.key(GLFW.GLFW_KEY_R, false);
		game.key(SHIFT, true);
		game.attack(false);
		// substring(12) strips "aircombo_v2:", and the starter may be any of these six.
		assertTrue(Set.of("starter1kickup", "starter2sweep", "starter3upper", "starter4throw", "starterdodge1", "starterdodge2").contains(layer().substring(12)), layer());
		LivingEntity target = game.target;
		assertTrue(target.m_21023_(MobEffects.f_19620_) && target.m_21023_(MobEffects.f_19597_) && p().m_21023_(MobEffects.f_19613_));
		game.tick(3);
		for (LivingEntity e : List.of(p(), target))
			assertTrue(e.m_21023_(stopfall()) && e.isNoGravity());
		assertEquals(List.of("Press Ctrl to Continue the combo or ^Shift for a Finisher"), p().actionBar);
		assertTrue(v().disablewasd && v().midcombo && v().finisher);
		// The chooser runs 9 ticks after the hit, 6 after the 3 already run.
		game.tick(6); // Shift still held: the chooser picks a finisher
		assertFalse(v().finisher);
		assertTrue(v().ending);
	}

	@Test
	void ctrlAttackTeleportsHitsAndChainsThenShiftFinishes() {
		ConfigConfiguration.COMBO.set(true);
		// Setting r directly turns combat mode on without the R key and KEYBINDS.
		v().r = true;
		LivingEntity target = game.target;
		// Five blocks away, so continuing the combo has to teleport the player to the target.
		target.setPos(5, 64, 0);
		game.key(CTRL, true);
		knockAndChoose(19);
		PlayerVariables v = v();
		assertFalse(v.midcombo);
		// The limit grows by one of three steps, and tp__ marks the teleport.
		assertTrue(Set.of(20.0, 25.0, 35.0).contains(v.limit) && v.tp__, "" + v.limit);
		game.tick(2);
		// Two ticks later the player stands one block off the target on both x and z, heightgain
		// above it.
		assertEquals(1, Math.abs(p().m_20185_() - target.m_20185_()));
		assertEquals(1, Math.abs(p().m_20189_() - target.m_20189_()));
		assertEquals(target.m_20186_() + v.heightgain, p().m_20186_());
		game.tick(6);
		assertEquals(19 - v.strength, target.m_21223_(), 1e-6);
		// The knockback is the player's look vector scaled by knock.
		Vec3 knock = p().m_20154_().m_82490_(v.knock), motion = target.m_20184_();
		assertEquals(knock.x, motion.x, 1e-5);
		assertEquals(knock.y, motion.y, 1e-5);
		assertEquals(knock.z, motion.z, 1e-5);
		double limit = v.limit;
		game.key(CTRL, false);
		game.key(SHIFT, true);
		// Holding Shift for wait plus 2 ticks picks the finisher, whose strength is 4 or 6 and
		// which leaves the limit as it was.
		game.tick((int) v.wait + 2);
		assertTrue(!v.finisher && v.ending && (v.strength == 4 || v.strength == 6));
		assertEquals(limit, v.limit);
		// Eight ticks after the finisher both have lost stopfall and the other two effects, and
		// movement is free again.
		game.tick(8);
		for (LivingEntity e : List.of(p(), target))
			assertFalse(e.m_21023_(stopfall()) || e.m_21023_(MobEffects.f_19597_) || e.m_21023_(MobEffects.f_19613_));
		assertFalse(v.finisher || v.disablewasd);
		// The reset animation comes on the eighth tick after that.
		game.tick(7);
		assertNotEquals("aircombo_v2:reset", layer());
		game.tick(1);
		assertEquals("aircombo_v2:reset", layer());
	}

	@Test
	void comboEndsOnADeadTargetAStrongHitOrTheLimit() {
		ConfigConfiguration.COMBO.set(true);
		v().r = true;
		game.target.setPos(5, 64, 0);
		game.key(CTRL, true);
		// A dead target ends the combo without a teleport, so the player stays where it was.
		knockAndChoose(0); // dead: no teleport, even beyond 3 blocks
		assertTrue(v().ending && !v().tp__);
		game.tick(2);
		assertEquals(0, p().position().distanceToSqr(new Vec3(0, 64, 0)));
		assertEnds();
		// A strength of at least 1 would kill a target at health 1, so the combo ends and combat
		// mode stays on.
		knockAndChoose(1); // strength at least the health
		assertTrue(v().ending && v().r);
		assertEnds();
		p().m_7292_(new MobEffectInstance(AircomboV2ModMobEffects.COMBAT_ON.get(), 600, 0, false, false));
		// At limit 140 continuing is refused: the combo ends, combat mode turns off, COMBAT_ON is
		// removed and COMBAT_OFF runs for 180 ticks.
		v().limit = 140;
		knockAndChoose(20);
		assertTrue(v().ending && !v().r && !p().m_21023_(AircomboV2ModMobEffects.COMBAT_ON.get()));
		assertEquals(180, p().m_21124_(AircomboV2ModMobEffects.COMBAT_OFF.get()).m_19557_());
		assertEnds();
	}

	void assertEnds() {
		game.tick(8);
		assertFalse(v().finisher || v().disablewasd || p().m_21023_(stopfall()));
	}

	@Test
	void chooserWithNoKeyDoesNothing() {
		ConfigConfiguration.COMBO.set(true);
		v().r = true;
		// With neither key held the chooser waits: nothing resets, the limit stays 0 and the
		// target keeps its health.
		knockAndChoose(19);
		game.tick(20);
		assertTrue(v().midcombo && v().finisher && v().disablewasd);
		assertEquals(0, v().limit);
		assertEquals(19f, game.target.m_21223_());
	}

	@Test
	void blacklistMatchesPartOfTheIdAndCritBaseGates() {
		// "v2:tes" is part of "aircombo_v2:tester", and a part is enough to match.
		ConfigConfiguration.ITEMSBLACKLIST.set(List.of("v2:tes"));
		p().setMainHandItem(new ItemStack(AircomboV2ModItems.TESTER.get()));
		game.attack(true);
		assertNoCrit();
		ConfigConfiguration.ITEMSBLACKLIST.set(List.of("air")); // an empty hand is minecraft:air
		p().setMainHandItem(ItemStack.f_41583_);
		game.attack(true);
		assertNoCrit();
		ConfigConfiguration.ITEMSBLACKLIST.set(List.of());
		// With CRITMECHANIC off there is no crit, and no flying 5 ticks later.
		ConfigConfiguration.CRITMECHANIC.set(false);
		game.attack(true);
		assertNoCrit();
		game.tick(5);
		assertFalse(v().flying);
	}

	@Test
	void counterResetsWhileNotFlying() {
		ConfigConfiguration.BOUNCE.set(false); // nothing sets flying
		// The counter of 2 is dropped because flying is off, so the hit takes only 1.5 and the
		// counter becomes 1.
		v().damage = 2;
		game.attack(true);
		assertEquals(1, v().damage);
		assertEquals(18.5f, game.target.m_21223_());
		game.tick(5);
		// Still not flying, the counter drops again: 18.5 minus 1.5 is 17 and the counter stays 1.
		game.attack(true);
		assertEquals(1, v().damage);
		assertEquals(17f, game.target.m_21223_());
	}

	@Test
	void finisherNeedsACounterOfThreeAndTheLimit() {
		v().flying = true;
		v().damage = 3;
		game.attack(true);
		// Without the limiter the chain goes on building past 3.
		assertEquals(0.67, p().m_20184_().y);
		assertEquals(4, v().damage);
		ConfigConfiguration.AIRCOMBOLIMITER.set(true);
		// With the limiter a counter of 2 still gives a normal crit reaching 3, and only the next
		// hit is the finisher.
		v().damage = 2;
		game.attack(true);
		assertEquals(0.67, p().m_20184_().y);
		assertEquals(3, v().damage);
		game.attack(true);
		assertEquals(-3, p().m_20184_().y);
	}
}
