/*
 * An arrow-based projectile that stands for the tester item through both of its item-returning
 * overrides, and that hands each entity hit and each block hit to a kunner procedure after the
 * superclass has handled it.
 */
package net.mcreator.aircombov.entity;

import net.mcreator.aircombov.init.AircomboV2ModItems;
import net.mcreator.aircombov.procedures.KunnerProjectileHitsBlockProcedure;
import net.mcreator.aircombov.procedures.KunnerProjectileHitsLivingEntityProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * The kunner projectile, drawn as the tester item; its hits run the kunner procedures.
 */
public class KunnerEntity extends AbstractArrow implements ItemSupplier {
	public KunnerEntity(EntityType<? extends KunnerEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public ItemStack m_7846_() {
		// A new stack is made on every call, so callers never share one.
		return new ItemStack(AircomboV2ModItems.TESTER.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(AircomboV2ModItems.TESTER.get());
	}

	@Override
	protected void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		// The procedure receives this projectile's level, the hit entity and m_19749_ of the
		// projectile, read after the superclass call.
		KunnerProjectileHitsLivingEntityProcedure.execute(this.m_9236_(), entityHitResult.m_82443_(), this.m_19749_());
	}

	@Override
	protected void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		KunnerProjectileHitsBlockProcedure.execute(this);
	}
}
