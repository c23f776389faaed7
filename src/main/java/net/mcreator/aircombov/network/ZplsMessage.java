/*
 * Carries a key event as two ints, type and pressedms, written by buffer and read back by the
 * buffer constructor in the same order. handler defers pressAction for the sending player to the
 * context's work queue and marks the packet handled right away; registerMessage puts the type on
 * the mod's channel in common setup, taking the next message index.
 */
package net.mcreator.aircombov.network;

import java.util.function.Supplier;

import net.mcreator.aircombov.AircomboV2Mod;
import net.mcreator.aircombov.procedures.AltdodgeOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent to the server when the dodge key (Z) is pressed.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZplsMessage {
	int type, pressedms;

	public ZplsMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public ZplsMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(ZplsMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(ZplsMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is looked up when the queued task runs, not when the packet is decoded.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Type 0 is a press; the key's procedure runs with the player's level and position.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Only type 0 reaches the dodge procedure, which gets the level and the x, y and z read
		// just above.
		if (type == 0) {
			AltdodgeOnKeyPressedProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		AircomboV2Mod.addNetworkMessage(ZplsMessage.class, ZplsMessage::buffer, ZplsMessage::new, ZplsMessage::handler);
	}
}
