/*
 * Shoots the kunner projectile in the host game and checks its hit on the target, nearby mobs and
 * the shooter, the timed steps after the hit, and the tester item's held tick. Each test shoots
 * with game.shoot, moves time on with game.tick and checks state between ticks. The hit queues
 * steps up to 80 ticks later, so a test that hits ends by ticking past them.
 */
package net.mcreator.aircombov;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import java.util.List;

import net.mcreator.aircombov.init.AircomboV2ModMobEffects;
import net.mcreator.aircombov.item.TesterItem;
import net.mcreator.aircombov.procedures.KunnerProjectileHitsBlockProcedure;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;
import standin.TargetMob;

/** Jobs 16 and 17: the kunner projectile and the tester item. */
class KunnerTest extends GameTest {
	static final ResourceLocation KUNNER = new ResourceLocation("aircombo_v2", "kunner");

	LivingEntity mob(double x, double z) {
		LivingEntity mob = TargetMob.TYPE.create(game.level);
		mob.setPos(x, 64, z);
		game.level.addFreshEntity(mob);
		return mob;
	}

	/**
	 * Three flags in a fixed order, the two MobEffects then the mod's GLITCH, so List.of(true,
	 * true, false) means only the first two are on.
	 */
	static List<Boolean> effects(LivingEntity entity) {
		return List.of(entity.m_21023_(MobEffects.f_19597_), entity.m_21023_(MobEffects.f_19613_), entity.m_21023_(AircomboV2ModMobEffects.GLITCH.get()));
	}

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void kunnerHitsTheTarget() {
		// The bystander at (2, 64, 2) is caught by the hit, and far at (2, 64, 8) is not, as the
		// checks after the first tick show.
		LivingEntity bystander = mob(2, 2), far = mob(2, 8);
		Entity kunner = game.shoot(KUNNER);
		assertEquals("item aircombo_v2:tester", ((EntityRenderer) Host.renderer(kunner.getType())).render(kunner));
		game.tick(1);
		// The hit lands within one tick: target and bystander share the first two effects, only
		// the bystander gets GLITCH, and the shooter gets only the second.
		assertEquals(List.of(true, true, false), effects(game.target));
		assertEquals(List.of(true, true, true), effects(bystander));
		assertEquals(List.of(false, true, false), effects(game.player));
		assertEquals(List.of(false, false, false), effects(far));
		assertTrue(vars(game.player).disablewasd);
		assertTrue(vars(game.mc.f_91074_).disablewasd);
		ModifierLayer<?> layer = (ModifierLayer<?>) PlayerAnimationAccess.getPlayerAssociatedData(game.mc.f_91074_).get(new ResourceLocation("aircombo_v2", "player_animation"));
		assertEquals("aircombo_v2:glitchtp1", ((KeyframeAnimationPlayer) layer.getAnimation()).getData().name);
		// The queued steps end here, so they cannot reach the next test's world.
		game.tick(80);
	}

	@Test
	void testerTicksWhileHeld() {
		Item tester = ForgeRegistries.ITEMS.getValue(new ResourceLocation("aircombo_v2", "tester"));
		assertInstanceOf(TesterItem.class, tester);
		game.player.setMainHandItem(new ItemStack(tester));
		// Held in the selected slot, its in-hand tick runs a procedure that changes nothing.
		game.tick(1);
	}

	@Test
	void kunnerStepsKeepTheirTiming() {
		game.target.setHealth(30);
		game.shoot(KUNNER);
		game.tick(1);
		// Where the shooter stands when it is moved, not at the hit, is saved.
		game.player.setPos(-1, 64, 1);
		// Steps come every 20 ticks from the shot. At 20 the shooter's spot is saved to xs, ys, zs
		// and it is moved to (2, 64.1, 0); at 40 the target loses 20; at 60 it returns to the
		// saved spot 0.1 higher; at 80 disablewasd clears. Each check ticks to one before a step,
		// then one more.
		game.tick(18);
		assertEquals("(-1.00, 64.00, 1.00)", game.player.position().toString());
		game.tick(1);
		assertEquals(List.of(-1.0, 64.0, 1.0), List.of(vars(game.player).xs, vars(game.player).ys, vars(game.player).zs));
		assertEquals("(2.00, 64.10, 0.00)", game.player.position().toString());
		game.tick(19);
		assertEquals(30, game.target.m_21223_());
		game.tick(1);
		assertEquals(10, game.target.m_21223_());
		game.tick(19);
		assertEquals(2, game.player.m_20185_());
		game.tick(1);
		assertEquals("(-1.00, 64.10, 1.00)", game.player.position().toString());
		game.tick(19);
		assertTrue(vars(game.player).disablewasd);
		game.tick(1);
		assertFalse(vars(game.player).disablewasd);
	}

	@Test
	void kunnerOnTheGroundOrWithoutShooter() {
		Entity kunner = game.shoot(KUNNER);
		// Pointing it down with (0, -1, 0) before its first tick is what sends it into the ground.
		kunner.m_20256_(new Vec3(0, -1, 0));
		game.tick(1);
		// A client's copy is left to the server.
		Entity copy = game.clientCopy(kunner);
		// Run on the client copy, the hits-block procedure leaves it in place; only the server
		// kunner is removed, and its copy is gone one tick later.
		KunnerProjectileHitsBlockProcedure.execute(copy);
		assertFalse(copy.isRemoved());
		game.tick(1);
		assertTrue(kunner.isRemoved());
		assertNull(game.clientCopy(kunner));
		// A kunner with no shooter that hits the target does nothing.
		((Projectile) game.shoot(KUNNER)).setOwner(null);
		game.tick(80);
		assertEquals(List.of(false, false, false), effects(game.target));
		assertEquals(20, game.target.m_21223_());
		assertFalse(vars(game.player).disablewasd);
	}
}
