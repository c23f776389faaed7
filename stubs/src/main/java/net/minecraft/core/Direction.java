// Stand-in for Minecraft's Direction, not the real class: only what aircombo_v2 uses.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
