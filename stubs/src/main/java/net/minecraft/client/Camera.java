// Stand-in for Minecraft's Camera, not the real class: only what aircombo_v2 uses.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Follows an entity: its look vector is the entity's look direction.
 */
public class Camera {
	private Entity entity;

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public Vector3f m_253058_() {
		Vec3 look = entity == null ? new Vec3(0, 0, 1) : entity.m_20154_();
		return new Vector3f((float) look.x, (float) look.y, (float) look.z);
	}
}
