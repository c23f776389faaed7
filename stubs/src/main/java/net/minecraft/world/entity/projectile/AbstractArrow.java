// Stand-in for Minecraft's AbstractArrow, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Flies by its motion (arrow gravity 0.05); a living entity other than its owner whose box the
 * arrow's box crosses during the tick is hit, reaching the ground hits the block there.
 */
public abstract class AbstractArrow extends Projectile {
	private boolean inGround;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected abstract ItemStack m_7941_();

	/** The arrow is spent on the entity it hits. */
	protected void m_5790_(EntityHitResult result) {
		m_146870_();
	}

	/** The arrow stops in the ground. */
	protected void m_8060_(BlockHitResult result) {
		inGround = true;
		m_20256_(new Vec3(0, 0, 0));
	}

	@Override
	public void tick() {
		if (inGround || isRemoved())
			return;
		Vec3 motion = m_20184_();
		AABB from = getBoundingBox();
		setPos(m_20185_() + motion.x, m_20186_() + motion.y, m_20189_() + motion.z);
		AABB to = getBoundingBox();
		AABB path = new AABB(Math.min(from.minX, to.minX), Math.min(from.minY, to.minY), Math.min(from.minZ, to.minZ), Math.max(from.maxX, to.maxX), Math.max(from.maxY, to.maxY), Math.max(from.maxZ, to.maxZ));
		for (LivingEntity target : m_9236_().m_6443_(LivingEntity.class, path, e -> e != m_19749_() && e.m_6084_())) {
			m_5790_(new EntityHitResult(target));
			return;
		}
		if (m_20186_() <= m_9236_().groundY()) {
			setPos(m_20185_(), m_9236_().groundY(), m_20189_());
			m_8060_(new BlockHitResult(position()));
			return;
		}
		// No air drag here; Minecraft's arrows also slow their motion by a factor each tick.
		if (!isNoGravity())
			m_20256_(motion.add(0, -0.05, 0));
	}
}
