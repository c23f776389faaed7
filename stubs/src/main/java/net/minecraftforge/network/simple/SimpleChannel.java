// Stand-in for Forge's SimpleChannel, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Carries registered messages between the server and the one client: each is encoded with its
 * index into a buffer, decoded on the other side and handed to its handler there.
 */
public class SimpleChannel {
	private record Registration<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final List<Registration<?>> registrations = new ArrayList<>();
	/** Every message delivered, as "direction type", for the host's checks. */
	public final List<String> delivered = new ArrayList<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public List<Class<?>> messageTypes() {
		return registrations.stream().<Class<?>>map(Registration::type).toList();
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		registrations.add(new Registration<>(index, type, encoder, decoder, handler));
	}

	/**
	 * The message is encoded, decoded and handled before this call returns; Forge sends it over
	 * the network and handles it later on the receiving side.
	 */
	public <M> void sendToServer(M message) {
		Connection connection = Minecraft.m_91087_().connection;
		if (connection != null && connection.m_129536_())
			deliver(message, NetworkDirection.PLAY_TO_SERVER, connection.player);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		if (target.player.f_8906_ != null)
			sendTo(message, target.player.f_8906_.connection, NetworkDirection.PLAY_TO_CLIENT);
	}

	public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
		if (connection.m_129536_())
			deliver(message, direction, direction == NetworkDirection.PLAY_TO_SERVER ? connection.player : null);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		Registration<M> sent = (Registration<M>) registrations.stream().filter(r -> r.type == message.getClass()).findFirst().orElseThrow(() -> new IllegalArgumentException("unregistered message " + message.getClass()));
		buffer.writeInt(sent.index);
		sent.encoder.accept(message, buffer);
		// The index is read back from the same buffer within this call, so the message never
		// leaves the process.
		int index = buffer.readInt();
		Registration<Object> received = (Registration<Object>) registrations.stream().filter(r -> r.index == index).findFirst().orElseThrow();
		Object decoded = received.decoder.apply(buffer);
		delivered.add(direction + " " + received.type.getSimpleName());
		NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
		received.handler.accept(decoded, () -> context);
	}
}
