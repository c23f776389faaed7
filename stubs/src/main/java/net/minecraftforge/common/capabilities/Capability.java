// Stand-in for Forge's Capability, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	private final String name;

	Capability(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
