// Stand-in for Minecraft's GuiGraphics, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Draws nothing: each blit is recorded as "texture x y w h".
 */
public class GuiGraphics {
	public final List<String> blits = new ArrayList<>();

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// u, v and texture size are dropped here; the game samples the texture by them.
		blits.add(texture + " " + x + " " + y + " " + width + " " + height);
	}
}
