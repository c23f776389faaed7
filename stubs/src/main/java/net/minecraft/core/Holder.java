// Stand-in for Minecraft's Holder, not the real class: only what aircombo_v2 uses.
package net.minecraft.core;

public class Holder<T> {
	private final T value;

	public Holder(T value) {
		this.value = value;
	}

	public T value() {
		return value;
	}
}
