// Stand-in for Minecraft's EntityAnchorArgument, not the real class: only what aircombo_v2 uses.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES
	}
}
