// Stand-in for Forge's ForgeRegistry, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/**
 * Values by id; a game value ("minecraft" namespace) that is asked for is made on first use.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
	private final Function<ResourceLocation, V> gameValues;

	public ForgeRegistry(Function<ResourceLocation, V> gameValues) {
		this.gameValues = gameValues;
	}

	public void register(ResourceLocation key, V value) {
		values.put(key, value);
	}

	@Override
	@Nullable
	public ResourceLocation getKey(V value) {
		for (Map.Entry<ResourceLocation, V> entry : values.entrySet())
			if (entry.getValue() == value)
				return entry.getKey();
		return null;
	}

	@Override
	@Nullable
	public V getValue(ResourceLocation key) {
		if (!values.containsKey(key) && gameValues != null && key.getNamespace().equals("minecraft"))
			values.put(key, gameValues.apply(key));
		// An unknown id gives null here; Forge's item registry gives air instead.
		return values.get(key);
	}

	public Map<ResourceLocation, V> entries() {
		return values;
	}
}
