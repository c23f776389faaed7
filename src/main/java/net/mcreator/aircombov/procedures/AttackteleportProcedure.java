/*
 * Runs one hit of an attacker's combo on a target. It first updates the attacker's synced
 * capability flags from the distance between them, the target's state, strength and limit. It then
 * works through nested queueServerWork delays: after 2 it may teleport the attacker to a random
 * diagonal corner beside the target and turns it to face the target. After 6 more it plays
 * effects, deals damage equal to strength and applies knockback. The ending flag then picks one of
 * two paths: clear effects and reset the animation, or, after wait + 2, flag the next hit and hand
 * control to AnimationProcedure.execute.
 */
package net.mcreator.aircombov.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;

import net.mcreator.aircombov.AircomboV2Mod;
import net.mcreator.aircombov.init.AircomboV2ModMobEffects;
import net.mcreator.aircombov.init.AircomboV2ModParticleTypes;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

public class AttackteleportProcedure {

	/**
	 * Every capability read and write goes to sourceentity. x, y, z are used only for the sound
	 * position and the centre of the ending-branch search, and are passed on to
	 * AnimationProcedure.execute; teleport, look, particle and damage targets all come from
	 * entity's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Straight-line distance between the two entities. For example, a target 3 blocks east and
		// 1 up is sqrt(10) ≈ 3.16 away, which is over 3, so tp__ is set and the delayed block will
		// teleport the attacker unless the next branch clears it.
		if (Math.sqrt(Math.pow(entity.m_20185_() - sourceentity.m_20185_(), 2) + Math.pow(entity.m_20186_() - sourceentity.m_20186_(), 2) + Math.pow(entity.m_20189_() - sourceentity.m_20189_(), 2)) > 3) {
			{
				boolean _setval = true;
				// If the attacker has no such capability, ifPresent skips both the write and the
				// sync, and later reads fall back to a fresh default PlayerVariables.
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tp__ = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
		}
		// When this check on the target fails, the combo is marked to end and the pending teleport
		// is cancelled. dodgetime is refilled to 100, and the dodge and cooldown effects are
		// removed from the attacker.
		if (!entity.m_6084_()) {
			{
				boolean _setval = true;
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ending = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			{
				boolean _setval = false;
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tp__ = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			{
				// 100 is above both thresholds checked by Blu1Procedure (99) and Blu2Procedure
				// (85), so both report true straight after this.
				double _setval = 100;
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dodgetime = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			if (sourceentity instanceof LivingEntity _entity)
				_entity.m_21195_(AircomboV2ModMobEffects.EFFECTDODGEON.get());
			if (sourceentity instanceof LivingEntity _entity)
				_entity.m_21195_(AircomboV2ModMobEffects.ACTUALCOOLDOWN.get());
		}
		// Compares strength with the target's m_21223_ value, or with -1 for a target that is not
		// a LivingEntity, so such a target ends the combo whenever strength is 0 or more. For
		// example, strength 6 against a value of 5 ends it. Unlike the branch above, tp__ is left
		// as it is.
		if ((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).strength >= (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)) {
			{
				boolean _setval = true;
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ending = _setval;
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
			if (sourceentity instanceof LivingEntity _entity)
				_entity.m_21195_(AircomboV2ModMobEffects.EFFECTDODGEON.get());
			if (sourceentity instanceof LivingEntity _entity)
				_entity.m_21195_(AircomboV2ModMobEffects.ACTUALCOOLDOWN.get());
		}
		// Once limit reaches 160 the combo ends and combat mode is switched off. r is cleared,
		// COMBAT_ON is removed, and COMBAT_OFF is applied for 180 ticks at amplifier 1, neither
		// ambient nor visible, but only when the level is not client side.
		if ((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).limit >= 160) {
			{
				boolean _setval = true;
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ending = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			{
				boolean _setval = false;
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.r = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			if (sourceentity instanceof LivingEntity _entity)
				_entity.m_21195_(AircomboV2ModMobEffects.COMBAT_ON.get());
			if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(AircomboV2ModMobEffects.COMBAT_OFF.get(), 180, 1, false, false));
		}
		// Everything inside is deferred by 2 through queueServerWork, so the flags read here
		// reflect their state at that later time, not at the call.
		AircomboV2Mod.queueServerWork(2, () -> {
			if ((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).tp__) {
				{
					// Picks a value from 1 to 4 inclusive and stores it in the capability. Each
					// branch below re-reads rand and uses it to select one diagonal corner (x ±1,
					// z ±1) around the target.
					double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 4);
					sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.rand = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				if ((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).rand == 1) {
					// Y is raised by heightgain. For example, a target at (10, 64, 20) with
					// heightgain 2 puts the attacker at (11, 66, 21) for rand 1, or at (9, 66, 19)
					// for rand 3. For a ServerPlayer the same position is also sent through its
					// connection, keeping the current yaw and pitch, so the client moves as well.
					sourceentity.m_6021_(entity.m_20185_() + 1, entity.m_20186_() + (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).heightgain, entity.m_20189_() + 1);
					if (sourceentity instanceof ServerPlayer _setpos)
						_setpos.f_8906_.m_9774_(entity.m_20185_() + 1, entity.m_20186_() + (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).heightgain, entity.m_20189_() + 1,
								sourceentity.m_146908_(), sourceentity.m_146909_());
				}
				if ((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).rand == 2) {
					sourceentity.m_6021_(entity.m_20185_() + 1, entity.m_20186_() + (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).heightgain, entity.m_20189_() + -1);
					if (sourceentity instanceof ServerPlayer _setpos)
						_setpos.f_8906_.m_9774_(entity.m_20185_() + 1, entity.m_20186_() + (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).heightgain, entity.m_20189_() + -1,
								sourceentity.m_146908_(), sourceentity.m_146909_());
				}
				if ((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).rand == 3) {
					sourceentity.m_6021_(entity.m_20185_() + -1, entity.m_20186_() + (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).heightgain, entity.m_20189_() + -1);
					if (sourceentity instanceof ServerPlayer _setpos)
						_setpos.f_8906_.m_9774_(entity.m_20185_() + -1, entity.m_20186_() + (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).heightgain, entity.m_20189_() + -1,
								sourceentity.m_146908_(), sourceentity.m_146909_());
				}
				if ((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).rand == 4) {
					sourceentity.m_6021_(entity.m_20185_() + -1, entity.m_20186_() + (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).heightgain, entity.m_20189_() + 1);
					if (sourceentity instanceof ServerPlayer _setpos)
						_setpos.f_8906_.m_9774_(entity.m_20185_() + -1, entity.m_20186_() + (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).heightgain, entity.m_20189_() + 1,
								sourceentity.m_146908_(), sourceentity.m_146909_());
				}
			}
			// Turns the attacker so its eyes point one block above the target's base position,
			// whether or not it was teleported.
			sourceentity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity.m_20185_()), (entity.m_20186_() + 1), (entity.m_20189_())));
			// Nested delay of 6, so the hit lands 8 after execute was called.
			AircomboV2Mod.queueServerWork(6, () -> {
				// Sends one IMPACT_1 particle, then 50 BLOOD particles with speed 0.1, all one
				// block above the target.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(AircomboV2ModParticleTypes.IMPACT_1.get(), entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 1, 0, 0, 0, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(AircomboV2ModParticleTypes.BLOOD.get(), entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 50, 0, 0, 0, 0.1);
				// On the server the sound is broadcast at (x, y, z) with no excluded player; on a
				// client it is only played locally.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.crit")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.crit")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Damage equals the attacker's strength cast to float, with the damage type looked
				// up from the level's registry at the moment of the hit.
				entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), (float) (sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).strength);
				// Knockback follows the attacker's look direction, scaled by knock, and replaces
				// the target's current motion.
				entity.m_20256_(sourceentity.m_20154_().m_82490_((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).knock));
				// ending is read here, 8 after the call, so a flag set by any of the three checks
				// above, or by other code in the meantime, decides the branch.
				if ((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).ending) {
					Vec3 _center = new Vec3(x, y, z);
					// Gathers every entity in a box reaching 25 blocks each way from (x, y, z),
					// which are the call's coordinates rather than the target's, sorted nearest
					// first. Non-living entities are skipped by the instanceof checks.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(25), e -> true).stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof LivingEntity _entity)
							_entity.m_21195_(AircomboV2ModMobEffects.STOPFALL.get());
						if (entityiterator instanceof LivingEntity _entity)
							_entity.m_21195_(MobEffects.f_19597_);
						if (entityiterator instanceof LivingEntity _entity)
							_entity.m_21195_(MobEffects.f_19613_);
					}
					{
						// Clears finisher and disablewasd, whereas the continuing branch below
						// sets finisher to true.
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.finisher = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						boolean _setval = false;
						sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.disablewasd = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// After 8 more, the reset animation is played directly on the client copy of
					// the player, and from the server by sending an animation message to clients.
					AircomboV2Mod.queueServerWork(8, () -> {
						if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
							// Nothing is played when no layer is stored under this key.
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("aircombo_v2", "player_animation"));
							if (animation != null) {
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "reset"))));
							}
						}
						if (!world.m_5776_() && sourceentity instanceof Player && world instanceof ServerLevel srvLvl_) {
							// Tell every connected client to play the reset animation for this player
							List<Connection> _conns = srvLvl_.m_7654_().m_129919_().m_184193_();
							// The server's connection list is locked while it is walked, so it
							// cannot change mid-loop. Only connections passing both checks receive
							// the message, which carries the attacker's entity id.
							synchronized (_conns) {
								for (Connection _conn : _conns) {
									if (!_conn.m_129537_() && _conn.m_129536_()) {
										AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("reset"), sourceentity.m_19879_(), true), _conn,
												NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
					});
				} else {
					// The delay is wait + 2 truncated to int; for example, wait 3.7 gives (int)
					// 5.7 = 5. After it, finisher and midcombo are set and
					// AnimationProcedure.execute is called with the same arguments to carry on the
					// combo.
					AircomboV2Mod.queueServerWork((int) ((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).wait + 2), () -> {
						{
							boolean _setval = true;
							sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.finisher = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						{
							boolean _setval = true;
							sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.midcombo = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						AnimationProcedure.execute(world, x, y, z, entity, sourceentity);
					});
				}
			});
		});
	}
}
