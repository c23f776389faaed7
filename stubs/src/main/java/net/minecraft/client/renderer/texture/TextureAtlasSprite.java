// Stand-in for Minecraft's TextureAtlasSprite, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
	public final String name;

	public TextureAtlasSprite(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
