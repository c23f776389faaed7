// Stand-in for Minecraft's EntityHitResult, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
	private final Entity entity;

	public EntityHitResult(Entity entity) {
		super(entity.position());
		this.entity = entity;
	}

	public Entity m_82443_() {
		return entity;
	}
}
