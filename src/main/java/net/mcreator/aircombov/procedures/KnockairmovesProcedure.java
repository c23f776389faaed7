/*
 * Turns a critical hit that is not a vanilla critical into the opening of an air combo. The Forge
 * critical-hit listener passes the target as entity and the attacker as sourceentity. When the
 * COMBO config, the attacker's r flag and the attacker's m_6144_ all hold, the attacker's
 * capability gets sneakoff and a 1–6 roll that picks one of six starter animations, played locally
 * on the client or sent to clients from the server. Nearby entities then get long effects, and
 * queued server work three ticks later freezes both fighters, sets the combo flags and, six ticks
 * after that, hands off to AnimationProcedure.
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
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;

@Mod.EventBusSubscriber
public class KnockairmovesProcedure {
	@SubscribeEvent
	public static void onPlayerCriticalHit(CriticalHitEvent event) {
		// The coordinates come from the attacker (event.getEntity()), and the argument order makes
		// the target entity and the attacker sourceentity.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getTarget(), event.getEntity(),
				event.isVanillaCritical());
	}

	/**
	 * Entry point for callers without an event; it forwards with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, boolean isvanillacritical) {
		execute(null, world, x, y, z, entity, sourceentity, isvanillacritical);
	}

	/**
	 * Returns early when either entity is null, so the lambdas queued below can use both without
	 * checks.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, boolean isvanillacritical) {
		if (entity == null || sourceentity == null)
			return;
		// All four conditions must hold: COMBO is on, the hit is not a vanilla critical, the
		// attacker's r flag is set and the attacker's m_6144_ is true. If the attacker lacks the
		// capability, a fresh PlayerVariables stands in, so its default r decides.
		if (ConfigConfiguration.COMBO.get() && !(isvanillacritical) && sourceentity
				.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables()).r && sourceentity.m_6144_()) {
			{
				// Each field write is its own ifPresent block that syncs at once; without the
				// capability the write is skipped.
				boolean _setval = true;
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.sneakoff = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			{
				// Rolls an integer from 1 to 6 inclusive, one value per starter branch below; for
				// example, a roll of 3 selects starter3upper.
				double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 6);
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.rand = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			// rand is read back from the capability rather than the local value; with no
			// capability the fallback's default is compared, so no branch may match.
			if (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables()).rand == 1) {
				// On the client only the attacking player's own animation layer is updated; the
				// server branch below sends the name to connections instead.
				if (world.m_5776_()) {
					if (sourceentity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("aircombo_v2", "player_animation"));
						// The player_animation layer may be absent for this player, and then
						// nothing plays.
						if (animation != null)
							animation.setAnimation(
									new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "starter1kickup"))));
					}
				}
				// On the server the animation name, the attacker's id from m_19879_ and true go to
				// each connection passing the two checks below, with the connection list locked
				// while it is iterated.
				if (!world.m_5776_()) {
					if (sourceentity instanceof Player && world instanceof ServerLevel _level) {
						List<Connection> connections = _level.m_7654_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection _packetconnection : connections) {
								if (!_packetconnection.m_129537_()) {
									if (_packetconnection.m_129536_()) {
										AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("starter1kickup"), sourceentity.m_19879_(), true),
												_packetconnection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					}
				}
			}
			// Rolls 2 to 6 repeat the roll-1 pattern and differ only in the animation name; rand
			// holds one value during the method, so at most one branch matches.
			if (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables()).rand == 2) {
				if (world.m_5776_()) {
					if (sourceentity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("aircombo_v2", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "starter2sweep"))));
					}
				}
				if (!world.m_5776_()) {
					if (sourceentity instanceof Player && world instanceof ServerLevel _level) {
						List<Connection> connections = _level.m_7654_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection _packetconnection : connections) {
								if (!_packetconnection.m_129537_()) {
									if (_packetconnection.m_129536_()) {
										AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("starter2sweep"), sourceentity.m_19879_(), true),
												_packetconnection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					}
				}
			}
			// Roll 3 plays starter3upper.
			if (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables()).rand == 3) {
				if (world.m_5776_()) {
					if (sourceentity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("aircombo_v2", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "starter3upper"))));
					}
				}
				if (!world.m_5776_()) {
					if (sourceentity instanceof Player && world instanceof ServerLevel _level) {
						List<Connection> connections = _level.m_7654_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection _packetconnection : connections) {
								if (!_packetconnection.m_129537_()) {
									if (_packetconnection.m_129536_()) {
										AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("starter3upper"), sourceentity.m_19879_(), true),
												_packetconnection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					}
				}
			}
			// Roll 4 plays starter4throw.
			if (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables()).rand == 4) {
				if (world.m_5776_()) {
					if (sourceentity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("aircombo_v2", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "starter4throw"))));
					}
				}
				if (!world.m_5776_()) {
					if (sourceentity instanceof Player && world instanceof ServerLevel _level) {
						List<Connection> connections = _level.m_7654_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection _packetconnection : connections) {
								if (!_packetconnection.m_129537_()) {
									if (_packetconnection.m_129536_()) {
										AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("starter4throw"), sourceentity.m_19879_(), true),
												_packetconnection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					}
				}
			}
			// Roll 5 plays starterdodge1.
			if (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables()).rand == 5) {
				if (world.m_5776_()) {
					if (sourceentity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("aircombo_v2", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "starterdodge1"))));
					}
				}
				if (!world.m_5776_()) {
					if (sourceentity instanceof Player && world instanceof ServerLevel _level) {
						List<Connection> connections = _level.m_7654_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection _packetconnection : connections) {
								if (!_packetconnection.m_129537_()) {
									if (_packetconnection.m_129536_()) {
										AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("starterdodge1"), sourceentity.m_19879_(), true),
												_packetconnection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					}
				}
			}
			// Roll 6 plays starterdodge2.
			if (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables()).rand == 6) {
				if (world.m_5776_()) {
					if (sourceentity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("aircombo_v2", "player_animation"));
						if (animation != null)
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "starterdodge2"))));
					}
				}
				if (!world.m_5776_()) {
					if (sourceentity instanceof Player && world instanceof ServerLevel _level) {
						List<Connection> connections = _level.m_7654_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection _packetconnection : connections) {
								if (!_packetconnection.m_129537_()) {
									if (_packetconnection.m_129536_()) {
										AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("starterdodge2"), sourceentity.m_19879_(), true),
												_packetconnection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					}
				}
			}
			{
				// The centre is the attacker's position from the event, not the target's.
				final Vec3 _center = new Vec3(x, y, z);
				// Inflating a zero-size box by 20 on each side gives a 40-block cube. Every entity
				// inside is taken, including the attacker, and sorted nearest first by squared
				// distance, though each one receives the same effects.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(40 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// Server side only: 8000 ticks (400 seconds at 20 ticks per second) of
					// f_19597_ at amplifier 255, with the ambient and particle flags false.
					if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 8000, 255, false, false));
					}
					// A second 8000-tick effect, f_19613_ at amplifier 7, goes to the same
					// server-side living entities.
					if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 8000, 7, false, false));
					}
				}
			}
			// The target gets f_19620_ at amplifier 70 for 3 ticks, the same delay after which the
			// queued task below removes it.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 3, 70, false, false));
			}
			// Runs after 3 server ticks with the captured world, coordinates and both entities;
			// the null check above still covers them.
			AircomboV2Mod.queueServerWork(3, () -> {
				// Zeroes the target's motion before removing the short effect.
				entity.m_20256_(new Vec3(0, 0, 0));
				if (entity instanceof LivingEntity _entity) {
					_entity.m_21195_(MobEffects.f_19620_);
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
					// Both fighters get STOPFALL for 8000 ticks at amplifier 7, server side only.
					_entity.m_7292_(new MobEffectInstance(AircomboV2ModMobEffects.STOPFALL.get(), 8000, 7, false, false));
				}
				if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
					_entity.m_7292_(new MobEffectInstance(AircomboV2ModMobEffects.STOPFALL.get(), 8000, 7, false, false));
				}
				// Target and attacker both get m_20242_(true) with no side check, unlike the
				// effects above.
				entity.m_20242_(true);
				sourceentity.m_20242_(true);
				{
					// Sets midcombo and finisher true, each with its own sync.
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
				// The prompt goes only to the attacker, from the server side; the true argument is
				// passed to m_5661_ along with the text.
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Press Ctrl to Continue the combo or ^Shift for a Finisher"), true);
				{
					// disablewasd is set last and stays true; nothing in this method sets it back.
					boolean _setval = true;
					sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.disablewasd = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				// Nested delay: AnimationProcedure runs 6 ticks after this task, 9 ticks after the
				// hit, with the original coordinates rather than current positions.
				AircomboV2Mod.queueServerWork(6, () -> {
					AnimationProcedure.execute(world, x, y, z, entity, sourceentity);
				});
			});
		}
	}
}
