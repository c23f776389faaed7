// Stand-in for Minecraft's Tag, not the real class: only what aircombo_v2 uses.
package net.minecraft.nbt;

public interface Tag {
	Tag copy();
}
