// Stand-in for Forge's NetworkRegistry, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	/** The channels made, by name. */
	public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

	/**
	 * Versions are ignored; Forge checks both sides accept them.
	 */
	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		SimpleChannel channel = new SimpleChannel(name);
		CHANNELS.put(name, channel);
		return channel;
	}
}
