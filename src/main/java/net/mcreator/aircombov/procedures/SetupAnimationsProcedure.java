/*
 * Wires an animation message from server to client players and gives every client player one
 * animation layer for it to play on. At common setup the message is registered with its writer,
 * its reading constructor and its handler; at client setup a factory gives each client player an
 * empty layer under "aircombo_v2:player_animation". On arrival the handler finds the player by
 * entity id in the client level, fetches that layer and swaps in the named keyframe animation. The
 * writer and the reading constructor must keep the same field order, and a layer must exist before
 * any message can play.
 */
package net.mcreator.aircombov.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.function.Supplier;

import net.mcreator.aircombov.AircomboV2Mod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Gives every client player the "aircombo_v2:player_animation" layer, and carries the message that
 * plays a named animation on one player's layer.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SetupAnimationsProcedure {
	/**
	 * Carries an animation name, the entity id of the player to animate and whether a running
	 * animation may be replaced; the fields are final and set once.
	 */
	public static class AircomboV2ModAnimationMessage {
		private final Component animation;
		private final int target;
		private final boolean override;

		public AircomboV2ModAnimationMessage(Component animation, int target, boolean override) {
			this.animation = animation;
			this.target = target;
			this.override = override;
		}

		/**
		 * Reads the component, the int and the boolean in the order buffer writes them; changing
		 * one order without the other breaks decoding.
		 */
		public AircomboV2ModAnimationMessage(FriendlyByteBuf buffer) {
			this.animation = buffer.m_130238_();
			this.target = buffer.readInt();
			this.override = buffer.readBoolean();
		}

		public static void buffer(AircomboV2ModAnimationMessage message, FriendlyByteBuf buffer) {
			buffer.m_130083_(message.animation);
			buffer.writeInt(message.target);
			buffer.writeBoolean(message.override);
		}

		public static void handler(AircomboV2ModAnimationMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The lookup and the swap run as queued work, while the packet is marked handled at
			// once whatever that work finds.
			context.enqueueWork(() -> {
				// Only a client plays animations; the target id names a player in its level.
				if (context.getDirection().getReceptionSide().isServer())
					return;
				// An id that is no client player, such as a mob's, does nothing.
				if (Minecraft.m_91087_().f_91073_.m_6815_(message.target) instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("aircombo_v2", "player_animation"));
					// Without override an animation already playing is left alone.
					if (animation != null && (message.override || animation.getAnimation() == null)) {
						// The name is resolved in the aircombo_v2 namespace, so "midkick" plays
						// "aircombo_v2:midkick".
						animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("aircombo_v2", message.animation.getString()))));
					}
				}
			});
			context.setPacketHandled(true);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The constructor that takes a buffer serves as the decoder.
		AircomboV2Mod.addNetworkMessage(AircomboV2ModAnimationMessage.class, AircomboV2ModAnimationMessage::buffer, AircomboV2ModAnimationMessage::new, AircomboV2ModAnimationMessage::handler);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientSetup {
		@SubscribeEvent
		public static void onClientSetup(FMLClientSetupEvent event) {
			// Without this layer every "animation != null" check in the procedures skips its
			// animation.
			PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(new ResourceLocation("aircombo_v2", "player_animation"), 42, SetupAnimationsProcedure::registerPlayerAnimation);
		}
	}

	/**
	 * A fresh layer has no animation, which the handler's null check treats as free to play even
	 * without override.
	 */
	private static IAnimation registerPlayerAnimation(AbstractClientPlayer player) {
		return new ModifierLayer<>();
	}
}
