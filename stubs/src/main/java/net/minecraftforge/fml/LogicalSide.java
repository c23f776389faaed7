// Stand-in for Forge's LogicalSide, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}
}
