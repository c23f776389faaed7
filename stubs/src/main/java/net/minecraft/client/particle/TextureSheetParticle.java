// Stand-in for Minecraft's TextureSheetParticle, not the real class: only what aircombo_v2 uses.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
	/**
	 * Fixed at 0.1 here; Minecraft starts it at a random value from 0.1 to 0.2.
	 */
	protected float f_107663_ = 0.1f;
	protected TextureAtlasSprite sprite;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	public TextureAtlasSprite getSprite() {
		return sprite;
	}

	protected void m_108337_(TextureAtlasSprite sprite) {
		this.sprite = sprite;
	}

	public void m_108339_(SpriteSet sprites) {
		if (!f_107220_)
			m_108337_(sprites.m_5819_(f_107224_, f_107225_));
	}

	public void m_108335_(SpriteSet sprites) {
		m_108337_(sprites.m_213979_(random));
	}
}
