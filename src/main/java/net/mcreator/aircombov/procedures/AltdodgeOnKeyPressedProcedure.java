/*
 * Handles the alternate dodge key. When the DODGE and KEYBINDS config options are on, the entity
 * has neither ACTUALCOOLDOWN nor STOPFALL, and dodgeon is false, it plays a sound, sets dodgeon,
 * applies the dodge and cooldown effects, resets counter and starts the "reset2" animation.
 * Because of this guard, a press during an active dodge or cooldown does nothing. The animation is
 * set directly on a client player, while on the server a message naming it is sent over the
 * network connections.
 */
package net.mcreator.aircombov.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.List;

import net.mcreator.aircombov.AircomboV2Mod;
import net.mcreator.aircombov.configuration.ConfigConfiguration;
import net.mcreator.aircombov.init.AircomboV2ModMobEffects;
import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

public class AltdodgeOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (ConfigConfiguration.DODGE.get() && ConfigConfiguration.KEYBINDS.get() && !(entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(AircomboV2ModMobEffects.ACTUALCOOLDOWN.get()))
				&& !(entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21023_(AircomboV2ModMobEffects.STOPFALL.get()))
				&& !entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AircomboV2ModVariables.PlayerVariables()).dodgeon) {
			if (world instanceof Level _level) {
				// m_5776_ chooses between the two sound calls the same way the animation blocks
				// below separate client from server.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.conduit.activate")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.conduit.activate")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				boolean _setval = true;
				entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dodgeon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Both effects are added only where m_5776_ is false, at amplifier 1 with the ambient
			// and visible flags off; EFFECTDODGEON lasts 100 ticks.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(AircomboV2ModMobEffects.EFFECTDODGEON.get(), 100, 1, false, false));
			// ACTUALCOOLDOWN lasts 600 ticks, and while it is present the guard above fails, so
			// another press is refused until it is gone.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(AircomboV2ModMobEffects.ACTUALCOOLDOWN.get(), 600, 1, false, false));
			{
				// counter goes back to 0 on every accepted press.
				double _setval = 0;
				entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.counter = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Client-side animation handling
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer player) {
					// If this lookup yields null, the check below skips playback.
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("aircombo_v2", "player_animation"));
					if (animation != null) {
						animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", "reset2"))));
					}
				}
			}
			// Server-side animation handling
			if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srvLvl_) {
				List<Connection> connections = srvLvl_.m_7654_().m_129919_().m_184193_();
				// The loop holds the list's lock for the whole iteration.
				synchronized (connections) {
					for (Connection connection : connections) {
						// Only connections that pass both the m_129537_ and m_129536_ tests
						// receive the message.
						if (!connection.m_129537_() && connection.m_129536_()) {
							// The message carries the animation name, the entity's m_19879_ value
							// and true, and it goes to every qualifying connection, not only the
							// player who pressed the key.
							AircomboV2Mod.PACKET_HANDLER.sendTo(
									new SetupAnimationsProcedure.AircomboV2ModAnimationMessage(Component.m_237113_("reset2"), entity.m_19879_(), true),
									connection, NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
			}
		}
	}
}
