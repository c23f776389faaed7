// Stand-in for Minecraft's Screen, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public abstract class Screen {
	private final Component title;

	protected Screen(Component title) {
		this.title = title;
	}

	/**
	 * Left Ctrl only here, and left Shift below; the game also takes the right keys.
	 */
	public static boolean m_96637_() {
		return Minecraft.m_91087_().isKeyHeld(GLFW.GLFW_KEY_LEFT_CONTROL);
	}

	public static boolean m_96638_() {
		return Minecraft.m_91087_().isKeyHeld(GLFW.GLFW_KEY_LEFT_SHIFT);
	}
}
