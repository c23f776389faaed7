// The example: starts the stand-in game with the mod and plays it from commands read one a line.

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

import standin.Host;

/**
 * Commands (one a line): config KEY VALUE, hold ITEM, attack [crit], key R|Z|W|A|S|D|ctrl|shift|space
 * [down|up], tick [N], effect ID TICKS [AMPLIFIER], clear, shoot, relog, respawn, return, hud,
 * state. After each command the lines of the state that changed are printed.
 */
public class Example {
	/**
	 * Names are stored upper-case and looked up after toUpperCase with Locale.ROOT, so "ctrl",
	 * "Ctrl" and "CTRL" all give the left control key. Map.of takes at most ten pairs and this map
	 * has nine, so a key beyond the tenth needs Map.ofEntries.
	 */
	private static final Map<String, Integer> KEYS = Map.of("R", GLFW.GLFW_KEY_R, "Z", GLFW.GLFW_KEY_Z, "W", GLFW.GLFW_KEY_W, "A", GLFW.GLFW_KEY_A, "S", GLFW.GLFW_KEY_S, "D", GLFW.GLFW_KEY_D, "CTRL",
			GLFW.GLFW_KEY_LEFT_CONTROL, "SHIFT", GLFW.GLFW_KEY_LEFT_SHIFT, "SPACE", GLFW.GLFW_KEY_SPACE);
	/**
	 * Set once by main before the first command is read; run, state and the helpers read it
	 * without a null check.
	 */
	private static Host game;

	public static void main(String[] args) throws Exception {
		game = Host.start();
		System.out.println("started " + Host.mod().value() + ": player at 0 64 0, target (20 health) at 2 64 0");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			// A blank line splits into a single empty word, so the check below skips it along with
			// lines starting with #.
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty() || words[0].startsWith("#"))
				continue;
			System.out.println("> " + line.trim());
			// The snapshot is taken before the command so that only lines it changed are printed
			// afterwards.
			List<String> before = state();
			try {
				// The whole trimmed line goes along because config needs everything after its
				// name, spaces included, not just the split words.
				run(words, line.trim());
			} catch (RuntimeException e) {
				// A RuntimeException with no message prints as the exception itself; the continue
				// skips the diff, so changes a failing command made before throwing are not
				// printed for it.
				System.out.println("error: " + (e.getMessage() == null ? e : e.getMessage()));
				continue;
			}
			if (!words[0].equals("state") && !words[0].equals("hud")) {
				List<String> after = state();
				// Lines are compared as whole strings: a line is printed when no equal line
				// existed before, and lines that disappeared are not reported. An effects line
				// going from effects: [] to effects: [X 100] is printed in full as the new line.
				for (String changed : after)
					if (!before.contains(changed))
						System.out.println("  " + changed);
			}
		}
	}

	private static void run(String[] words, String line) {
		switch (words[0]) {
			case "config" -> config(line.substring("config".length()).trim());
			case "hold" -> {
				need(words, 2);
				var item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1]));
				if (item == null)
					throw new IllegalArgumentException("unknown item " + words[1]);
				game.player.setMainHandItem(new ItemStack(item));
			}
			// Only the exact second word "crit" asks for a critical attack; any other extra word
			// is ignored.
			case "attack" -> game.attack(words.length > 1 && words[1].equals("crit"));
			case "key" -> {
				need(words, 2);
				Integer key = KEYS.get(words[1].toUpperCase(Locale.ROOT));
				if (key == null)
					throw new IllegalArgumentException("unknown key " + words[1]);
				// Without a mode the key is pressed and released in one command; "down" sends only
				// the press and "up" only the release. Any other word fails both checks and also
				// acts as a full press, so "key z hold" sends Z down then up.
				String mode = words.length > 2 ? words[2] : "press";
				if (!mode.equals("up"))
					game.key(key, true);
				if (!mode.equals("down"))
					game.key(key, false);
			}
			// A non-numeric count throws NumberFormatException, a RuntimeException, so main
			// reports it as an error.
			case "tick" -> game.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
			case "effect" -> {
				need(words, 3);
				MobEffect effect = effect(words[1]);
				// Duration comes from the third word and the amplifier from an optional fourth,
				// defaulting to 0; both trailing flags are false.
				game.player.m_7292_(new MobEffectInstance(effect, Integer.parseInt(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 0, false, false));
			}
			case "clear" -> game.player.removeAllEffects();
			// The projectile id is the mod's namespace plus the path "kunner", which must match
			// the name the entity type is registered under.
			case "shoot" -> game.shoot(new ResourceLocation(Host.mod().value(), "kunner"));
			case "relog" -> game.relog();
			case "respawn" -> game.respawn(true);
			case "return" -> game.respawn(false);
			case "hud" -> {
				List<String> blits = game.mc.renderHud();
				System.out.println("hud: " + blits.size() + " blits");
				blits.forEach(b -> System.out.println("  blit " + b));
			}
			case "state" -> state().forEach(System.out::println);
			default -> throw new IllegalArgumentException("unknown command " + words[0]);
		}
	}

	/**
	 * count includes the command word itself, so need(words, 2) demands one argument and
	 * need(words, 3) two.
	 */
	private static void need(String[] words, int count) {
		if (words.length < count)
			throw new IllegalArgumentException("missing value for " + words[0]);
	}

	/** Sets a config value by its key: true/false for toggles, a comma list for lists. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void config(String keyAndValue) {
		// Splitting at the last space makes the value the final word and the key everything before
		// it, so a key may contain spaces but a value may not; "a.b true" gives key "a.b" and
		// value "true".
		int space = keyAndValue.lastIndexOf(' ');
		if (space < 0)
			throw new IllegalArgumentException("config needs a key and a value");
		String key = keyAndValue.substring(0, space), value = keyAndValue.substring(space + 1);
		// All registered specs are searched and the first value with an equal key is set, after
		// which the method returns; no match anywhere ends in the error below.
		for (ForgeConfigSpec spec : ModLoadingContext.get().configs.values()) {
			for (ForgeConfigSpec.ConfigValue configValue : spec.getValues().values()) {
				if (!configValue.getKey().equals(key))
					continue;
				// The kind is taken from the default value: a Boolean default accepts only the
				// exact lower-case words, so "True" is refused rather than parsed.
				if (configValue.getDefault() instanceof Boolean) {
					if (!value.equals("true") && !value.equals("false"))
						throw new IllegalArgumentException(key + " takes true or false");
					configValue.set(Boolean.parseBoolean(value));
				} else {
					// Any other default is treated as a list: "a,b" becomes [a, b] and "-" becomes
					// an empty list.
					configValue.set(value.isEmpty() || value.equals("-") ? List.of() : Arrays.asList(value.split(",")));
				}
				return;
			}
		}
		throw new IllegalArgumentException("unknown config key " + key);
	}

	private static MobEffect effect(String id) {
		// The full id or just its path matches, so "speed" and "minecraft:speed" both find an
		// entry registered as minecraft:speed; when a path repeats across namespaces, the first
		// entry in iteration order wins.
		for (Map.Entry<ResourceLocation, MobEffect> entry : ForgeRegistries.MOB_EFFECTS.entries().entrySet())
			if (entry.getKey().toString().equals(id) || entry.getKey().getPath().equals(id))
				return entry.getValue();
		// Only reached when the registry has no match: these five effects are compared by name,
		// with or without the minecraft: prefix.
		for (MobEffect vanilla : List.of(MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19606_, MobEffects.f_19591_, MobEffects.f_19620_))
			if (MobEffects.name(vanilla).equals(id) || MobEffects.name(vanilla).equals("minecraft:" + id))
				return vanilla;
		throw new IllegalArgumentException("unknown effect " + id);
	}

	private static String effectName(MobEffect effect) {
		ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
		return id != null ? id.toString() : MobEffects.name(effect);
	}

	/**
	 * Returns one string per fact in a fixed order; each line must carry everything that tells it
	 * apart, since main compares whole lines.
	 */
	private static List<String> state() {
		List<String> lines = new ArrayList<>();
		Player player = game.player;
		LocalPlayer local = game.mc.f_91074_;
		game.player.saveCapabilities().forEach((id, tag) -> lines.add("variables (server): " + tag));
		local.saveCapabilities().forEach((id, tag) -> lines.add("variables (client): " + tag));
		List<String> effects = new ArrayList<>();
		for (MobEffectInstance instance : player.getActiveEffects())
			effects.add(effectName(instance.getEffect()) + " " + instance.m_19557_());
		lines.add("effects: " + effects);
		lines.add("player: at " + player.position() + " motion " + player.m_20184_() + " no-gravity " + player.isNoGravity() + " step " + player.getMaxUpStep() + " invulnerable " + player.m_150110_().f_35934_ + " health " + player.m_21223_());
		lines.add("client player: at " + local.position() + " sneaking " + local.m_6144_());
		LivingEntity target = game.target;
		List<String> targetEffects = new ArrayList<>();
		for (MobEffectInstance instance : target.getActiveEffects())
			targetEffects.add(effectName(instance.getEffect()) + " " + instance.m_19557_());
		lines.add("target: at " + target.position() + " motion " + target.m_20184_() + " no-gravity " + target.isNoGravity() + " health " + target.m_21223_() + " effects " + targetEffects);
		// Living entities are skipped because the player and target already have their own lines;
		// other entities are listed by type and m_19879_, with their rendered form when a renderer
		// exists.
		for (Entity entity : game.level.getEntities()) {
			if (entity instanceof LivingEntity)
				continue;
			EntityRenderer<?> renderer = Host.renderer(entity.getType());
			lines.add(ForgeRegistries.ENTITY_TYPES.getKey(entity.getType()) + " " + entity.m_19879_() + ": at " + entity.position() + (renderer == null ? "" : " drawn as " + render(renderer, entity)));
		}
		PlayerAnimationAccess.getPlayerAssociatedData(game.mc.f_91074_).layers().forEach((id, layer) -> lines.add("animation layer " + id + ": " + animation(layer)));
		lines.add("particles: " + game.mc.particleEngine.countByType() + (game.mc.particleEngine.unprovided.isEmpty() ? "" : " game particles made: " + game.mc.particleEngine.unprovided));
		// The last sound is read only when the list is non-empty, since index size - 1 would be -1
		// otherwise.
		lines.add("sounds (server): " + game.level.sounds.size() + (game.level.sounds.isEmpty() ? "" : ", last " + game.level.sounds.get(game.level.sounds.size() - 1)));
		lines.add("sounds (client): " + game.clientLevel.sounds.size() + (game.clientLevel.sounds.isEmpty() ? "" : ", last " + game.clientLevel.sounds.get(game.clientLevel.sounds.size() - 1)));
		lines.add("action bar: " + player.actionBar);
		var input = local.input;
		// Locale.ROOT keeps the decimal point a dot on any machine, and %.2f rounds the inputs to
		// two places.
		lines.add(String.format(Locale.ROOT, "input: forward %.2f left %.2f jumping %s sneaking %s sprint %s", input.f_108567_, input.f_108566_, input.f_108572_, input.f_108573_, game.mc.options.f_92091_.m_90857_()));
		return lines;
	}

	/**
	 * The raw parameter type lets an Entity be passed to render, which the wildcard
	 * EntityRenderer<?> in state would not accept; the warnings are suppressed for that.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static String render(EntityRenderer renderer, Entity entity) {
		return renderer.render(entity);
	}

	private static String animation(IAnimation layer) {
		// A ModifierLayer is unwrapped to the animation it holds; a null or non-keyframe animation
		// gives "none", since instanceof is false for null.
		IAnimation playing = layer instanceof ModifierLayer<?> modifier ? modifier.getAnimation() : layer;
		return playing instanceof KeyframeAnimationPlayer keyframes ? keyframes.getData().name : "none";
	}
}
