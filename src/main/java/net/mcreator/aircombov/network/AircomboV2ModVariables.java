/*
 * Keeps a per-player set of numeric and boolean combat variables, stores it with each player and
 * mirrors it to that player's client. At common setup a sync message is registered, and the
 * capability type is registered when capabilities are registered. A provider attached to every
 * real player owns one PlayerVariables instance and saves and loads it through writeNBT and
 * readNBT. On login, respawn and dimension change the server sends its copy to the owning client,
 * where the handler copies each value into the client player's instance. Each of the 28 fields is
 * listed in the clone handler, writeNBT, readNBT and the client handler, so a new field must be
 * added in all four places.
 */
package net.mcreator.aircombov.network;

import java.util.function.Supplier;

import net.mcreator.aircombov.AircomboV2Mod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AircomboV2ModVariables {
	/**
	 * Registers the sync message with buffer as encoder, the buffer constructor as decoder and
	 * handler as the receiver; without this call syncPlayerVariables has no registered message to
	 * send.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		AircomboV2Mod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * With no bus given, this nested class listens on the default game event bus, unlike the outer
	 * class, which is bound to the mod bus.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// If the player has no capability, orElse supplies a fresh default instance, so
			// defaults are sent and the client is still overwritten; syncPlayerVariables sends
			// nothing unless the entity is a ServerPlayer.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * The old player's values move to the new player object only when the clone is not caused
		 * by death, for example returning from the End; after a death the new instance keeps its
		 * initial values, such as 0 for damage and false for flying.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original is revived before its capability is looked up, so the lookup is made on
			// a living entity rather than a removed one.
			event.getOriginal().revive();
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			if (!event.isWasDeath()) {
				clone.xs = original.xs;
				clone.ys = original.ys;
				clone.zs = original.zs;
				clone.a = original.a;
				clone.start = original.start;
				clone.r = original.r;
				clone.rand = original.rand;
				clone.finisher = original.finisher;
				clone.midcombo = original.midcombo;
				clone.counter = original.counter;
				clone.strength = original.strength;
				clone.tp__ = original.tp__;
				clone.ending = original.ending;
				clone.heightgain = original.heightgain;
				clone.knock = original.knock;
				clone.dodgeon = original.dodgeon;
				clone.dodgehit = original.dodgehit;
				clone.wait = original.wait;
				clone.limit = original.limit;
				clone.dodgetime = original.dodgetime;
				clone.sneakoff = original.sneakoff;
				clone.flying = original.flying;
				clone.damage = original.damage;
				clone.firstboost = original.firstboost;
				clone.boostlimit = original.boostlimit;
				clone.leg = original.leg;
				clone.disablewasd = original.disablewasd;
				clone.hit1 = original.hit1;
			}
		}
	}

	/**
	 * A single shared capability key; the provider, every handler and the client handler compare
	 * against or look up this exact object.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * One provider is created per attached player, so each player owns its own PlayerVariables;
	 * the provider also listens for the attach event.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Fake players are excluded, so lookups on them fall back to the orElse defaults in
			// the handlers and no data is saved for them.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("aircombo_v2", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The optional wraps the same playerVariables object that is serialized, so changes made
		 * through getCapability are what gets saved.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored; any other capability gets an empty result.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Mutable public fields are read and written directly by other code; doubles start at 0 and
	 * booleans at false.
	 */
	public static class PlayerVariables {
		public double xs = 0;
		public double ys = 0;
		public double zs = 0;
		public boolean a = false;
		public boolean start = false;
		public boolean r = false;
		public double rand = 0;
		public boolean finisher = false;
		public boolean midcombo = false;
		public double counter = 0;
		public double strength = 0;
		public boolean tp__ = false;
		public boolean ending = false;
		public double heightgain = 0;
		public double knock = 0;
		public boolean dodgeon = false;
		public boolean dodgehit = false;
		public double wait = 0;
		public double limit = 0;
		public double dodgetime = 0;
		public boolean sneakoff = false;
		public boolean flying = false;
		public double damage = 0;
		public boolean firstboost = false;
		public double boostlimit = 0;
		public boolean leg = false;
		public boolean disablewasd = false;
		public boolean hit1 = false;

		/**
		 * The message holds this object itself, and sending only happens on the server side, since
		 * the check requires a ServerPlayer.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				AircomboV2Mod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Each value is stored under a key equal to its field name; readNBT must use the same
		 * keys, or saved values load as defaults.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("xs", xs);
			nbt.m_128347_("ys", ys);
			nbt.m_128347_("zs", zs);
			nbt.m_128379_("a", a);
			nbt.m_128379_("start", start);
			nbt.m_128379_("r", r);
			nbt.m_128347_("rand", rand);
			nbt.m_128379_("finisher", finisher);
			nbt.m_128379_("midcombo", midcombo);
			nbt.m_128347_("counter", counter);
			nbt.m_128347_("strength", strength);
			nbt.m_128379_("tp__", tp__);
			nbt.m_128379_("ending", ending);
			nbt.m_128347_("heightgain", heightgain);
			nbt.m_128347_("knock", knock);
			nbt.m_128379_("dodgeon", dodgeon);
			nbt.m_128379_("dodgehit", dodgehit);
			nbt.m_128347_("wait", wait);
			nbt.m_128347_("limit", limit);
			nbt.m_128347_("dodgetime", dodgetime);
			nbt.m_128379_("sneakoff", sneakoff);
			nbt.m_128379_("flying", flying);
			nbt.m_128347_("damage", damage);
			nbt.m_128379_("firstboost", firstboost);
			nbt.m_128347_("boostlimit", boostlimit);
			nbt.m_128379_("leg", leg);
			nbt.m_128379_("disablewasd", disablewasd);
			nbt.m_128379_("hit1", hit1);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast throws ClassCastException if the tag is not a CompoundTag, such as one
			// written by something other than writeNBT.
			CompoundTag nbt = (CompoundTag) tag;
			xs = nbt.m_128459_("xs");
			ys = nbt.m_128459_("ys");
			zs = nbt.m_128459_("zs");
			a = nbt.m_128471_("a");
			start = nbt.m_128471_("start");
			r = nbt.m_128471_("r");
			rand = nbt.m_128459_("rand");
			finisher = nbt.m_128471_("finisher");
			midcombo = nbt.m_128471_("midcombo");
			counter = nbt.m_128459_("counter");
			strength = nbt.m_128459_("strength");
			tp__ = nbt.m_128471_("tp__");
			ending = nbt.m_128471_("ending");
			heightgain = nbt.m_128459_("heightgain");
			knock = nbt.m_128459_("knock");
			dodgeon = nbt.m_128471_("dodgeon");
			dodgehit = nbt.m_128471_("dodgehit");
			wait = nbt.m_128459_("wait");
			limit = nbt.m_128459_("limit");
			dodgetime = nbt.m_128459_("dodgetime");
			sneakoff = nbt.m_128471_("sneakoff");
			flying = nbt.m_128471_("flying");
			damage = nbt.m_128459_("damage");
			firstboost = nbt.m_128471_("firstboost");
			boostlimit = nbt.m_128459_("boostlimit");
			leg = nbt.m_128471_("leg");
			disablewasd = nbt.m_128471_("disablewasd");
			hit1 = nbt.m_128471_("hit1");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Decoder side: builds a new PlayerVariables from the compound tag that buffer wrote, for
		 * example damage = 4.0 stored under "damage" comes back as 4.0.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * Encoder side: the whole variable set is written as one compound tag produced by
		 * writeNBT.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The copy is queued as work instead of running directly inside the network callback.
			context.enqueueWork(() -> {
				// Only packets received on the client are applied; one arriving on the server is
				// ignored but still marked handled.
				if (!context.getDirection().getReceptionSide().isServer()) {
					// Values are copied into the client player's existing instance rather than
					// swapping the object, because the provider keeps its instance in a final
					// field.
					PlayerVariables variables = ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					variables.xs = message.data.xs;
					variables.ys = message.data.ys;
					variables.zs = message.data.zs;
					variables.a = message.data.a;
					variables.start = message.data.start;
					variables.r = message.data.r;
					variables.rand = message.data.rand;
					variables.finisher = message.data.finisher;
					variables.midcombo = message.data.midcombo;
					variables.counter = message.data.counter;
					variables.strength = message.data.strength;
					variables.tp__ = message.data.tp__;
					variables.ending = message.data.ending;
					variables.heightgain = message.data.heightgain;
					variables.knock = message.data.knock;
					variables.dodgeon = message.data.dodgeon;
					variables.dodgehit = message.data.dodgehit;
					variables.wait = message.data.wait;
					variables.limit = message.data.limit;
					variables.dodgetime = message.data.dodgetime;
					variables.sneakoff = message.data.sneakoff;
					variables.flying = message.data.flying;
					variables.damage = message.data.damage;
					variables.firstboost = message.data.firstboost;
					variables.boostlimit = message.data.boostlimit;
					variables.leg = message.data.leg;
					variables.disablewasd = message.data.disablewasd;
					variables.hit1 = message.data.hit1;
				}
			});
			// The packet is marked handled at once, before the queued copy has run.
			context.setPacketHandled(true);
		}
	}
}
