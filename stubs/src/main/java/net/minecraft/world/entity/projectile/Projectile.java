// Stand-in for Minecraft's Projectile, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	@Nullable
	public Entity m_19749_() {
		return owner;
	}

	public void setOwner(@Nullable Entity owner) {
		this.owner = owner;
	}
}
