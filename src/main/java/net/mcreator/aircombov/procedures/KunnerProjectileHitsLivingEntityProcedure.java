/*
 * Applies the result of `sourceentity` hitting `entity`. Every entity in a box around the hit
 * entity except the source gets two hidden effects, and bystanders also get a short GLITCH. The
 * source has `disablewasd` set and gets one effect, and a glitchtp1 animation is started on the
 * client or broadcast from the server. Nested queued work then saves the source's position into
 * xs, ys and zs, moves it onto the target, damages the target, moves it back and clears
 * `disablewasd`, all through the shared player-variables capability.
 */
package net.mcreator.aircombov.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.mcreator.aircombov.AircomboV2Mod;
import net.mcreator.aircombov.init.AircomboV2ModMobEffects;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;

public class KunnerProjectileHitsLivingEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both entities are used throughout, including inside the delayed tasks, so a missing one
		// stops everything before any change.
		if (entity == null || sourceentity == null)
			return;
		{
			Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			// Collects every entity in a box built from the hit entity's point and grown with
			// m_82400_(3), sorted nearest first. The filter accepts all, so the hit entity itself
			// is in the list.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// The source is skipped here, so the hit entity and bystanders get both effects
				// for 80 ticks at amplifier 10 without particles. The m_5776_ check keeps effect
				// changes off the client side.
				if (entityiterator != sourceentity) {
					if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 10, false, false));
					if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 10, false, false));
				}
				// GLITCH, lasting 10 ticks, goes only to bystanders: neither the source nor the
				// hit entity receives it.
				if (entityiterator != sourceentity && entityiterator != entity && entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(AircomboV2ModMobEffects.GLITCH.get(), 10, 10, false, false));
			}
		}
		{
			// Setting `disablewasd` true here is undone only by the innermost queued task. Each
			// capability change is followed by `syncPlayerVariables`.
			boolean _setval = true;
			sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.disablewasd = _setval;
				capability.syncPlayerVariables(sourceentity);
			});
		}
		// The source gets only the second of the two effects, with the same 80 ticks and amplifier
		// 10.
		if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 10, false, false));
		// On the client the animation plays at once on the source's own layer. If that layer is
		// absent, nothing plays.
		if (world.m_5776_() && sourceentity instanceof AbstractClientPlayer player) {
			ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("aircombo_v2", "player_animation"));
			if (animation != null)
				animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "glitchtp1"))));
		}
		// On the server, a message naming glitchtp1 and the source is sent to each connection that
		// passes both checks. The connection list is locked while it is walked.
		if (!world.m_5776_() && sourceentity instanceof Player && world instanceof ServerLevel srvLvl_) {
			List<Connection> connections = srvLvl_.m_7654_().m_129919_().m_184193_();
			synchronized (connections) {
				Iterator<Connection> iterator = connections.iterator();
				while (iterator.hasNext()) {
					Connection connection = iterator.next();
					if (!connection.m_129537_() && connection.m_129536_())
						AircomboV2Mod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("glitchtp1"), sourceentity.m_19879_(), true),
								connection, NetworkDirection.PLAY_TO_CLIENT);
				}
			}
		}
		// Delays nest, so counted from this call: the position is saved and the source moved at
		// 20, damage lands at 40, the return happens at 60 and `disablewasd` is cleared at 80.
		AircomboV2Mod.queueServerWork(20, () -> {
			// remember where the source stood so it can be sent back later
			{
				// Saving must come before the move below, because the return step at 60 reads xs,
				// ys and zs back.
				double _setval = sourceentity.m_20185_();
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.xs = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			{
				double _setval = sourceentity.m_20186_();
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ys = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			{
				double _setval = sourceentity.m_20189_();
				sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.zs = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			{
				// Places the source 0.1 above the hit entity. A `ServerPlayer` is also moved
				// through its connection and keeps its two rotation values.
				Entity _ent = sourceentity;
				_ent.m_6021_(entity.m_20185_(), (entity.m_20186_() + 0.1), entity.m_20189_());
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(entity.m_20185_(), (entity.m_20186_() + 0.1), entity.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
			}
			// Deals 20 damage to the hit entity, using a damage type looked up from the level's
			// registry.
			AircomboV2Mod.queueServerWork(20, () -> {
				entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268448_)), (float) 20);
			});
			AircomboV2Mod.queueServerWork(40, () -> {
				{
					Entity _ent = sourceentity;
					// Reads xs, ys and zs back and adds 0.1 to the height. Without the capability,
					// a fresh `PlayerVariables` supplies the values.
					_ent.m_6021_(((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new AircomboV2ModVariables.PlayerVariables())).xs),
							((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables())).ys + 0.1),
							((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new AircomboV2ModVariables.PlayerVariables())).zs));
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new AircomboV2ModVariables.PlayerVariables())).xs),
								((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AircomboV2ModVariables.PlayerVariables())).ys + 0.1),
								((sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AircomboV2ModVariables.PlayerVariables())).zs), _ent.m_146908_(), _ent.m_146909_());
				}
				// Movement control is handed back 20 after the return, the last step of the chain.
				AircomboV2Mod.queueServerWork(20, () -> {
					boolean _setval = false;
					sourceentity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.disablewasd = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				});
			});
		});
	}
}
