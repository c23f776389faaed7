/*
 * Handles a Forge critical hit: it may spawn blood and impact particles, then runs the air-combo
 * logic unless the attacker's held item matches the blacklist or the crit mechanic is off. Combo
 * state lives in the attacker's PLAYER_VARIABLES_CAPABILITY, and every write to it is followed by
 * syncPlayerVariables. A vanilla crit either adds one step to the combo (damage, short effects, an
 * upward push, a hold animation) or, once the damage counter reaches 3 with the limiter on, runs a
 * ground-pound finisher. The finisher's later stages run through AircomboV2Mod.queueServerWork at
 * delays 3 and 5, plus a delay of 6 queued from inside the delay-5 task, so they happen in that
 * order. Animations play on the local player layer and are also sent as
 * AircomboV2ModAnimationMessage to each open remote connection.
 */
package net.mcreator.aircombov.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.aircombov.AircomboV2Mod;
import net.mcreator.aircombov.configuration.ConfigConfiguration;
import net.mcreator.aircombov.init.AircomboV2ModMobEffects;
import net.mcreator.aircombov.init.AircomboV2ModParticleTypes;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class OnCritProcedure {
	@SubscribeEvent
	public static void onPlayerCriticalHit(CriticalHitEvent event) {
		// The event's entity is the attacker and becomes sourceentity, and the event target
		// becomes entity. The x, y, z passed in are the attacker's position, and the finisher's
		// sounds and area searches use that position.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getTarget(), event.getEntity(), event.isVanillaCritical());
	}

	/**
	 * Entry point for callers outside the event bus. It passes a null event, which the body below
	 * never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, boolean isvanillacritical) {
		execute(null, world, x, y, z, entity, sourceentity, isvanillacritical);
	}

	/**
	 * Nothing happens unless both the target and the attacker are present.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, boolean isvanillacritical) {
		if (entity == null || sourceentity == null)
			return;
		// Stays 0 unless the combo-step branch runs. There it takes a random pick that selects the
		// leg-hold (1) or hand-hold (2) animation.
		double holdanimation = 0;
		// Counts matching blacklist entries. Any count above zero skips all combo logic, but the
		// particles above are still spawned.
		double blacklisthits = 0;
		if (ConfigConfiguration.BLOOD.get()) {
			if (world.m_5776_()) {
				// Spawns 50 blood particles one block above the target. Each velocity component is
				// the attacker's m_20154_() component plus jitter in [-0.3, 0.3], divided by 3.
				// For example, a component of 0.9 with jitter 0.3 gives 0.4.
				for (int index0 = 0; index0 < 50; index0++) {
					world.m_7106_(AircomboV2ModParticleTypes.BLOOD.get(), entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), ((sourceentity.m_20154_().m_7096_() + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3)) / 3), ((sourceentity.m_20154_().m_7098_() + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3)) / 3), ((sourceentity.m_20154_().m_7094_() + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3)) / 3));
				}
				// Spawns 25 impact particles at the target's feet along the reversed (m_82548_)
				// vector. The vertical jitter runs from 0 to 0.7, so the spread leans upward.
				for (int index1 = 0; index1 < 25; index1++) {
					world.m_7106_(AircomboV2ModParticleTypes.IMPACT_PARTICLE.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (sourceentity.m_20154_().m_82548_().m_7096_() + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3)), (sourceentity.m_20154_().m_82548_().m_7098_() + Mth.m_216263_(RandomSource.m_216327_(), -0, 0.7)), (sourceentity.m_20154_().m_82548_().m_7094_() + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3)));
				}
			}
		}

		// Uses substring matching, not equality. An entry "diamond" matches the key
		// "minecraft:diamond_sword". A non-living attacker is checked against the item of
		// ItemStack.f_41583_.
		for (String stringiterator : ConfigConfiguration.ITEMSBLACKLIST.get()) {
			if ((ForgeRegistries.ITEMS.getKey((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_()).toString()).contains(stringiterator)) {
				blacklisthits = (blacklisthits + 1);
			}
		}

		// Both conditions must hold for the combo to run. If either fails, the method ends after
		// the particles.
		if ((blacklisthits == 0) && ConfigConfiguration.CRITMECHANIC.get()) {
			// Crits that are not vanilla crits do nothing beyond the particles.
			if (isvanillacritical) {
				// If the capability is absent, orElse supplies a new PlayerVariables, and its
				// flying value decides the branch. A crit while not flying restarts the combo by
				// zeroing the counter.
				if (!(((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).flying))) {
					{
						double _setval = 0;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.damage = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				// This is read after the reset above. A crit while not flying therefore always has
				// damage 0 and falls to the combo-building branch. Only an airborne chain that has
				// reached 3 triggers the finisher, and only with the limiter on; without it the
				// chain keeps building.
				if (((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).damage) >= 3 && ConfigConfiguration.AIRCOMBOLIMITER.get()) {
					if (ConfigConfiguration.AIRCOMBOLIMITER.get()) {
						// Plays the flap sound at the attacker's event position. Which of the two
						// sound calls runs depends on _level.m_5776_().
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.phantom.flap")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.phantom.flap")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (world.m_5776_()) {
							if (sourceentity instanceof AbstractClientPlayer player) {
								// The layer registered under aircombo_v2:player_animation may be
								// absent. In that case the local animation is skipped, but the
								// packet below is still sent.
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("aircombo_v2", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "groundpoundland"))));
								}
							}
						}

						// Tell every connected remote client to play the animation
						if (!world.m_5776_() && (sourceentity instanceof Player) && world instanceof ServerLevel _slevel) {
							var packet = new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("groundpoundland"), sourceentity.m_19879_(), true);
							// The shared connection list is locked while it is iterated, so the
							// list is not changed during the loop.
							List<Connection> connections = _slevel.m_7654_().m_129919_().m_184193_();
							synchronized (connections) {
								for (Connection connection : connections) {
									// Skip in-memory and closed connections
									if (!connection.m_129537_() && connection.m_129536_()) {
										AircomboV2Mod.PACKET_HANDLER.sendTo(packet, connection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
						// Passes Vec3(0, -3, 0) to the attacker's m_20256_, the downward push of
						// the ground pound.
						sourceentity.m_20256_(new Vec3(0, -3, 0));
						{
							// Clears start at once. Only the BOUNCE2 task in the combo-step branch
							// sets it true again in this code.
							boolean _setval = false;
							sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.start = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						// First delayed stage, at delay 3: it sets disablewasd, plays the anvil
						// sound and spawns 200 block particles spread 5 by 0 by 5 around the
						// attacker's position when the task runs. It then applies the area effects
						// and impact damage.
						AircomboV2Mod.queueServerWork(3, () -> {
							{
								boolean _setval = true;
								sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.disablewasd = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.place")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.place")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (world instanceof ServerLevel _level) {
								_level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50493_.m_49966_()), (sourceentity.m_20185_()), (sourceentity.m_20186_() + 0.3), (sourceentity.m_20189_()), 200, 5, 0, 5, 0.2);
							}
							{
								Vec3 _center = new Vec3(x, y, z);
								// Collects every entity within 20 blocks of the event position,
								// nearest first. Each living one gets both effects for 8000 at
								// amplifier 7, and that includes the attacker, because this loop
								// has no exclusion.
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(20.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 8000, 7, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 8000, 7, false, false));
								}
							}

							{
								Vec3 _center = new Vec3(x, y, z);
								// Only entities within 2 blocks are hit, and the attacker is
								// skipped. Each is pushed upward and damaged by twice the counter
								// as read when the task runs. A counter of 3 gives 6 damage.
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if ((entityiterator) != sourceentity) {
										entityiterator.m_20256_(new Vec3(0, 1, 0));
										entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), (float) ((((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).damage) * 2)));
									}
								}
							}
						});
						// Second stage, at delay 5. It resets limit, sets dodgetime to 100, zeroes
						// the target's motion and gives STOPFALL to both entities. It calls
						// m_20242_(true) on both and marks midcombo and finisher. The nested task
						// adds a further delay of 6 before AnimationProcedure.execute runs.
						AircomboV2Mod.queueServerWork(5, () -> {
							{
								double _setval = 0;
								sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.limit = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
							}
							{
								double _setval = 100;
								sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.dodgetime = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
							}
							entity.m_20256_(new Vec3(0, 0, 0));
							if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance((AircomboV2ModMobEffects.STOPFALL.get()), 8000, 7, false, false));
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance((AircomboV2ModMobEffects.STOPFALL.get()), 8000, 7, false, false));
							entity.m_20242_(true);
							sourceentity.m_20242_(true);
							{
								boolean _setval = true;
								sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.midcombo = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
							}
							{
								boolean _setval = true;
								sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.finisher = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
							}
							AircomboV2Mod.queueServerWork(6, () -> {
								AnimationProcedure.execute(world, x, y, z, entity, sourceentity);
							});
						});
					}
				} else {
					// Combo step: the attacker gets four short effects at amplifier 7, with
					// durations of 30, 20, 10 and 15.
					if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 30, 7, false, false));
					if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 20, 7, false, false));
					if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, 7, false, false));
					if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance((AircomboV2ModMobEffects.STOPFALL.get()), 15, 7, false, false));
					// Pushes the attacker upward by 0.67, which keeps the chain in the air.
					sourceentity.m_20256_(new Vec3(0, 0.67, 0));
					{
						double _setval = 0;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							// Resets boostlimit on every combo step.
							capability.boostlimit = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(AircomboV2ModParticleTypes.IMPACT_1.get(), (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 1, 0, 0, 0, 0);
					// Deals the counter's value before it is incremented below. Trace: a crit
					// while not flying resets the counter to 0, deals 0 and sets 1. Later crits
					// while flying deal 1 and then 2, leaving 3. The next crit runs the finisher,
					// whose impact does 6.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), (float) ((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).damage));
					{
						// Read-modify-write through a fresh lookup. If the capability is absent,
						// the +1 is computed on a default object and never stored, because
						// ifPresent does nothing.
						double _setval = ((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).damage + 1);
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.damage = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// The code handles the results 1 and 2. Any other value would play no hold
					// animation and leave leg unchanged.
					holdanimation = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
					if (holdanimation == 1) {
						if (world.m_5776_()) {
							if (sourceentity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("aircombo_v2", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "leghold"))));
								}
							}
						}
						// Same broadcast as in the finisher, here with the "leghold" animation
						// name.
						if (!world.m_5776_() && (sourceentity instanceof Player) && world instanceof ServerLevel _slevel) {
							var packet = new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("leghold"), sourceentity.m_19879_(), true);
							List<Connection> connections = _slevel.m_7654_().m_129919_().m_184193_();
							synchronized (connections) {
								for (Connection connection : connections) {
									// Skip in-memory and closed connections
									if (!connection.m_129537_() && connection.m_129536_()) {
										AircomboV2Mod.PACKET_HANDLER.sendTo(packet, connection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
						{
							// leg records which hold was chosen: true for leghold and false for
							// handhold.
							boolean _setval = true;
							sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.leg = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					}
					if (holdanimation == 2) {
						if (world.m_5776_()) {
							if (sourceentity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("aircombo_v2", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "handhold"))));
								}
							}
						}
						// Broadcast for the "handhold" pick.
						if (!world.m_5776_() && (sourceentity instanceof Player) && world instanceof ServerLevel _slevel) {
							var packet = new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("handhold"), sourceentity.m_19879_(), true);
							List<Connection> connections = _slevel.m_7654_().m_129919_().m_184193_();
							synchronized (connections) {
								for (Connection connection : connections) {
									// Skip in-memory and closed connections
									if (!connection.m_129537_() && connection.m_129536_()) {
										AircomboV2Mod.PACKET_HANDLER.sendTo(packet, connection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
						{
							boolean _setval = false;
							sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.leg = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					}
					// With BOUNCE on, flying and firstboost are set after delay 5. This is the
					// only place in this code that sets flying true, which lets the next crit keep
					// the counter instead of resetting it.
					if (ConfigConfiguration.BOUNCE.get()) {
						AircomboV2Mod.queueServerWork(5, () -> {
							{
								boolean _setval = true;
								sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.flying = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
							}
							{
								boolean _setval = true;
								sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.firstboost = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
							}
						});
						// Runs only when BOUNCE is also on. After delay 25 it sets start true
						// again, undoing the finisher's clear of start.
						if (ConfigConfiguration.BOUNCE2.get()) {
							AircomboV2Mod.queueServerWork(25, () -> {
								{
									boolean _setval = true;
									sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.start = _setval;
										capability.syncPlayerVariables(sourceentity);
									});
								}
							});
						}
					}
				}
			}
		}
	}
}
