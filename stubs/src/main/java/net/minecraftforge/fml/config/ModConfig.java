// Stand-in for Forge's ModConfig, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.fml.config;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER
	}
}
