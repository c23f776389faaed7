// Stand-in for Forge's ForgeConfigSpec, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Built values held in memory, each under its dotted path (no file).
 */
public class ForgeConfigSpec {
	private final Map<String, ConfigValue<?>> values;

	private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
		this.values = values;
	}

	public Map<String, ConfigValue<?>> getValues() {
		return values;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

		public Builder push(String section) {
			path.add(section);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		/**
		 * Drops the comment, whereas Forge keeps it for the written config file.
		 */
		public Builder comment(String comment) {
			return this;
		}

		public <T> ConfigValue<T> define(String key, T defaultValue) {
			ConfigValue<T> value = new ConfigValue<>(key, defaultValue);
			values.put(String.join(".", path) + "." + key, value);
			return value;
		}

		/**
		 * Ignores the element validator, so any list is accepted, whereas Forge checks each
		 * element against it.
		 */
		public <T> ConfigValue<List<? extends T>> defineList(String key, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			return define(key, defaultValue);
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(new LinkedHashMap<>(values));
		}
	}

	public static class ConfigValue<T> {
		private final String key;
		private final T defaultValue;
		private T value;

		ConfigValue(String key, T defaultValue) {
			this.key = key;
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}

		public String getKey() {
			return key;
		}

		public T getDefault() {
			return defaultValue;
		}

		public T get() {
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}
}
