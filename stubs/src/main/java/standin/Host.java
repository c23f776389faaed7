// Stand-in host (Minecraft with Forge), not the real game: loads the mod as Forge would and runs one server and one client.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.KeyboardInput;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.Tag;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The game: {@link #start()} loads the mod found on the class path (by its META-INF/mods.toml) once
 * per process, then makes a new world: a flat server level, one client with its player at 0 64 0
 * and a target mob with 20 health at 2 64 0.
 */
public class Host {
	private static Mod loadedMod;
	private static final List<Class<?>> subscribers = new ArrayList<>();
	private static final List<Class<?>> mixins = new ArrayList<>();
	private static final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private static Minecraft minecraft;

	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level = new ServerLevel(server);
	public final ClientLevel clientLevel = new ClientLevel();
	public final Minecraft mc;
	public ServerPlayer player;
	public final LivingEntity target;

	private Host() {
		this.mc = minecraft;
		// The previous world's client is gone: work it queued can no longer reach this client.
		if (mc.connection != null)
			mc.connection.disconnect();
		mc.f_91073_ = clientLevel;
		mc.f_91080_ = null;
		mc.particleEngine.live().clear();
		mc.particleEngine.unprovided.clear();
		// Each new world starts with every config value at its default, so one world's settings do
		// not carry over; Forge reads them from the config files instead.
		ModLoadingContext.get().configs.values().forEach(spec -> spec.getValues().values().forEach(Host::resetValue));
		join(null, null, false);
		target = TargetMob.TYPE.create(level);
		target.setPos(2, 64, 0);
		level.addFreshEntity(target);
		mirror();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void resetValue(ForgeConfigSpec.ConfigValue value) {
		value.set(value.getDefault());
	}

	/** Loads the mod (first call only) and makes a new world with it. */
	public static synchronized Host start() {
		if (loadedMod == null)
			load();
		return new Host();
	}

	public static Mod mod() {
		return loadedMod;
	}

	public static EntityRenderer<?> renderer(EntityType<?> type) {
		return renderers.get(type);
	}

	// ---- loading, as Forge does it ----

	private static void load() {
		try {
			URL toml = Thread.currentThread().getContextClassLoader().getResource("META-INF/mods.toml");
			if (toml == null)
				throw new IllegalStateException("no mod on the class path (META-INF/mods.toml)");
			String text = new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8);
			Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
			if (!modId.find())
				throw new IllegalStateException("mods.toml names no modId");
			String root = toml.toString().substring(0, toml.toString().length() - "META-INF/mods.toml".length());
			List<Class<?>> classes = scan(root);
			EventBus modBus = (EventBus) FMLJavaModLoadingContext.get().getModEventBus();
			Class<?> modClass = null;
			for (Class<?> type : classes) {
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && mod.value().equals(modId.group(1))) {
					loadedMod = mod;
					modClass = type;
				}
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				// This host always runs a client, so only dedicated-server subscribers are skipped.
				if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
					subscribers.add(type);
				Mixin mixin = type.getAnnotation(Mixin.class);
				if (mixin != null && mixinConfig(root, modId.group(1)).contains(type.getName()))
					mixins.add(type);
			}
			if (modClass == null)
				throw new IllegalStateException("no @Mod(\"" + modId.group(1) + "\") class");
			modClass.getConstructor().newInstance();
			for (Class<?> type : subscribers)
				(type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			// A single RegisterEvent covers all registries here; Forge posts one per registry.
			modBus.post(new RegisterEvent());
			modBus.post(new RegisterCapabilitiesEvent());
			modBus.post(new FMLCommonSetupEvent());
			Map<ParticleType<?>, String> particleNames = new LinkedHashMap<>();
			particleNames.put(ParticleTypes.f_123794_, "minecraft:block");
			particleNames.put(ParticleTypes.f_123746_, "minecraft:soul");
			ForgeRegistries.PARTICLE_TYPES.entries().forEach((id, type) -> particleNames.put(type, id.toString()));
			minecraft = new Minecraft(particleNames);
			modBus.post(new FMLClientSetupEvent());
			modBus.post(new RegisterKeyMappingsEvent(minecraft.options));
			modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
			modBus.post(new EntityRenderersEvent.RegisterRenderers(renderers));
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalStateException("the mod did not load", e);
		}
	}

	private static List<Class<?>> scan(String root) throws IOException, ClassNotFoundException {
		List<String> names = new ArrayList<>();
		URI uri = URI.create(root);
		FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(URI.create(root.substring(0, root.indexOf("!/") + 2)), Map.of()) : null;
		Path base = jar != null ? jar.getPath("/") : Paths.get(uri);
		try (Stream<Path> files = Files.walk(base)) {
			files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
				String name = base.relativize(p).toString().replace('\\', '/');
				names.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
			});
		}
		if (jar != null)
			jar.close();
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			classes.add(Class.forName(name, false, Thread.currentThread().getContextClassLoader()));
		return classes;
	}

	/** The mixin class names the mod's <modid>.mixins.json lists. */
	private static List<String> mixinConfig(String root, String modId) throws IOException {
		List<String> names = new ArrayList<>();
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(modId + ".mixins.json")) {
			if (in == null)
				return names;
			String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			Matcher pkg = Pattern.compile("\"package\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
			String prefix = pkg.find() ? pkg.group(1) + "." : "";
			Matcher lists = Pattern.compile("\"(?:mixins|client)\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(json);
			while (lists.find()) {
				Matcher entry = Pattern.compile("\"([^\"]+)\"").matcher(lists.group(1));
				while (entry.find())
					names.add(prefix + entry.group(1));
			}
		}
		return names;
	}

	/**
	 * The movement input with the mod's mixins applied as Mixin would: an instance of the mixin
	 * stands in for the target, its @Shadow fields bound to the target's.
	 */
	private Input movementInput() {
		KeyboardInput input = new KeyboardInput(mc.options);
		try {
			for (Class<?> mixin : mixins) {
				if (!Arrays.asList(mixin.getAnnotation(Mixin.class).value()).contains(KeyboardInput.class))
					continue;
				// Mixin merges the mixin into KeyboardInput itself; here an instance of a
				// generated subclass replaces only the input this host makes, and its @Shadow
				// fields get the target's field values as they are now, not a live link.
				Object applied = applied(mixin).getConstructor().newInstance();
				for (Field field : mixin.getDeclaredFields()) {
					if (!field.isAnnotationPresent(Shadow.class))
						continue;
					Field targetField = KeyboardInput.class.getDeclaredField(field.getName());
					targetField.setAccessible(true);
					field.setAccessible(true);
					field.set(applied, targetField.get(input));
				}
				// Only the first listed mixin for KeyboardInput takes effect here, whereas Mixin
				// applies every one that targets the class.
				return (Input) applied;
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("the mixin did not apply", e);
		}
		return input;
	}

	private static final Map<Class<?>, Class<?>> appliedMixins = new HashMap<>();

	/** A concrete subclass of the (abstract) mixin class, made once. */
	private static Class<?> applied(Class<?> mixin) throws IllegalAccessException {
		Class<?> known = appliedMixins.get(mixin);
		if (known != null)
			return known;
		String superName = mixin.getName().replace('.', '/');
		ClassWriter writer = new ClassWriter(0);
		writer.visit(Opcodes.V17, Opcodes.ACC_PUBLIC | Opcodes.ACC_SUPER, superName + "$Applied", null, superName, null);
		MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
		init.visitCode();
		init.visitVarInsn(Opcodes.ALOAD, 0);
		init.visitMethodInsn(Opcodes.INVOKESPECIAL, superName, "<init>", "()V", false);
		init.visitInsn(Opcodes.RETURN);
		init.visitMaxs(1, 1);
		init.visitEnd();
		writer.visitEnd();
		Class<?> made = MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(writer.toByteArray());
		appliedMixins.put(mixin, made);
		return made;
	}

	// ---- the server and the client ----

	/**
	 * A player joins (or comes back): a new server player with its connection, the client's local
	 * player with the same id, then the events the game posts.
	 */
	private void join(Map<ResourceLocation, Tag> saved, List<MobEffectInstance> effects, boolean login) {
		Connection connection = player == null ? null : player.f_8906_.connection;
		ServerPlayer old = player;
		player = new ServerPlayer(level);
		player.setPos(0, 64, 0);
		if (connection == null || !connection.m_129536_()) {
			connection = new Connection();
			connection.client = clientLevel;
			server.m_129919_().m_184193_().add(connection);
			login = true;
		}
		connection.player = player;
		player.f_8906_ = new ServerGamePacketListenerImpl(connection, player);
		level.addFreshEntity(player);
		if (old != null)
			level.getEntities().remove(old);
		if (saved != null)
			player.loadCapabilities(saved);
		if (effects != null)
			player.loadEffects(effects);
		if (mc.f_91074_ != null)
			clientLevel.getEntities().remove(mc.f_91074_);
		LocalPlayer local = new LocalPlayer(clientLevel);
		local.setId(player.m_19879_());
		clientLevel.addFreshEntity(local);
		local.input = movementInput();
		mc.f_91074_ = local;
		mc.connection = connection;
		player.copyStateTo(local);
		if (login)
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** Logs out (the player's data and effects are saved) and in again. */
	public void relog() {
		Map<ResourceLocation, Tag> saved = player.saveCapabilities();
		List<MobEffectInstance> effects = new ArrayList<>(player.getActiveEffects());
		server.m_129919_().m_184193_().remove(player.f_8906_.connection);
		player.f_8906_.connection.disconnect();
		join(saved, effects, true);
	}

	/** Dies (a death clone) or comes back from the End (not a death), then respawns. */
	public void respawn(boolean death) {
		ServerPlayer original = player;
		if (death)
			original.setHealth(0);
		original.m_146870_();
		join(null, null, false);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original, death));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, !death));
	}

	public void changeDimension() {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
	}

	/** One game tick: the server (START, every entity, END), then the client. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (Entity entity : new ArrayList<>(level.getEntities()))
			if (!entity.isRemoved())
				entity.tick();
		// Removed living entities stay in the list, so mirror keeps their client copies; in the
		// game a removed entity leaves the level.
		level.getEntities().removeIf(e -> e.isRemoved() && !(e instanceof LivingEntity));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		mirror();
		mc.tick();
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++)
			tick();
	}

	/** The client's copies follow the server's entities. */
	private void mirror() {
		// Client copies are updated straight from the server entities in the same tick, with no
		// packets or delay as in the game; a non-player server entity gets a new copy on first
		// sight, and any client copy whose id is gone from the server level is dropped, except the
		// local player.
		for (Entity entity : level.getEntities()) {
			Entity copy = clientLevel.m_6815_(entity.m_19879_());
			if (copy == null && !(entity instanceof Player)) {
				copy = entity.getType().create(clientLevel);
				copy.setId(entity.m_19879_());
				clientLevel.addFreshEntity(copy);
			}
			if (copy != null)
				entity.copyStateTo(copy);
		}
		clientLevel.getEntities().removeIf(copy -> copy != mc.f_91074_ && level.m_6815_(copy.m_19879_()) == null);
	}

	public Entity clientCopy(Entity entity) {
		return clientLevel.m_6815_(entity.m_19879_());
	}

	/** A key event from the keyboard (GLFW code); Shift also makes the player sneak. */
	public void key(int glfwKey, boolean down) {
		// The client has what the server sent (its player's effects too) before it reads a key.
		mirror();
		if (glfwKey == org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT) {
			player.setShiftKeyDown(down);
			mc.f_91074_.setShiftKeyDown(down);
		}
		mc.keyEvent(glfwKey, down);
	}

	/**
	 * The player hits the target: CriticalHitEvent on the client, then on the server, with the
	 * game's verdict, then the hit itself (1, or 1.5 for a critical).
	 */
	public void attack(boolean vanillaCritical) {
		player.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(target.m_20185_(), target.m_20186_() + 1, target.m_20189_()));
		player.copyStateTo(mc.f_91074_);
		MinecraftForge.EVENT_BUS.post(new CriticalHitEvent(mc.f_91074_, clientCopy(target), vanillaCritical));
		MinecraftForge.EVENT_BUS.post(new CriticalHitEvent(player, target, vanillaCritical));
		Registry<DamageType> damageTypes = level.m_9598_().m_175515_(Registries.f_268580_);
		// Damage is fixed at 1 or 1.5, not taken from the player's attack damage and weapon as the
		// game does.
		target.m_6469_(new DamageSource(damageTypes.m_246971_(DamageTypes.PLAYER_ATTACK)), vanillaCritical ? 1.5f : 1f);
	}

	/** The player shoots a projectile of the given type at the target. */
	public Entity shoot(ResourceLocation typeId) {
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(typeId);
		if (type == null)
			throw new IllegalArgumentException("no entity type " + typeId);
		Entity projectile = type.create(level);
		if (projectile instanceof Projectile owned)
			owned.setOwner(player);
		projectile.setPos(player.m_20185_(), player.m_20186_() + player.getEyeHeight() - 0.1, player.m_20189_());
		Vec3 to = new Vec3(target.m_20185_() - projectile.m_20185_(), target.m_20186_() + 1 - projectile.m_20186_(), target.m_20189_() - projectile.m_20189_());
		// The velocity is the offset to a point one block above the target's feet, scaled to
		// length 1.5, with none of the random spread the game adds when it shoots a projectile.
		projectile.m_20256_(to.m_82490_(1.5 / Math.sqrt(to.distanceToSqr(new Vec3(0, 0, 0)))));
		level.addFreshEntity(projectile);
		return projectile;
	}
}
