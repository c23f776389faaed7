// Stand-in host's target mob, not a real game class: a plain living entity for the mod to hit.
package standin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class TargetMob extends LivingEntity {
	public static final EntityType<TargetMob> TYPE = new EntityType<>(TargetMob::new, 0.6f, 1.95f);

	public TargetMob(EntityType<? extends TargetMob> type, Level level) {
		super(type, level);
	}
}
