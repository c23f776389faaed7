// Stand-in for Minecraft's Window, not the real class: only what aircombo_v2 uses.
package com.mojang.blaze3d.platform;

public class Window {
	/**
	 * Fixed here; the game's window gives its current scaled size.
	 */
	public int m_85445_() {
		return 427;
	}

	public int m_85446_() {
		return 240;
	}
}
