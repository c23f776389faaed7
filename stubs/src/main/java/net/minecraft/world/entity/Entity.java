// Stand-in for Minecraft's Entity (with Forge's capability methods), not the real class: only what aircombo_v2 uses.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.Direction;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * An entity in a flat world whose ground is at y = 64: position, motion (gravity unless
 * no-gravity), rotation, sneaking, step height, the stuck multiplier and capabilities.
 */
public abstract class Entity implements ICapabilityProvider {
	private static int nextId = 1;
	private int id = nextId++;
	private final EntityType<?> type;
	private Level level;
	private double x, y, z;
	private Vec3 motion = new Vec3(0, 0, 0);
	private float yRot, xRot, yHeadRot;
	private boolean noGravity, shiftKeyDown, removed;
	protected boolean onGround;
	private float maxUpStep = 0.6f;
	private Vec3 stuckSpeedMultiplier;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = new LinkedHashMap<>(event.getCapabilities());
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public int m_19879_() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_6021_(double x, double y, double z) {
		// Moves on either side here; the game's teleport does nothing unless the level is a server
		// level.
		setPos(x, y, z);
	}

	public Vec3 m_20184_() {
		return motion;
	}

	public void m_20256_(Vec3 motion) {
		this.motion = motion;
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public float m_6080_() {
		return yHeadRot;
	}

	public void m_5616_(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	public float getEyeHeight() {
		// Every type uses 0.85 of its height here, while the game lets types set their own, such
		// as a player's 1.62 rather than 1.53.
		return type.height * 0.85f;
	}

	/** The unit look vector of the rotation. */
	public Vec3 m_20154_() {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		double eyeY = y + (anchor == EntityAnchorArgument.Anchor.EYES ? getEyeHeight() : 0);
		double dx = target.x - x, dy = target.y - eyeY, dz = target.z - z;
		xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
		// Not wrapped to [-180, 180) as in the game: dx = -1, dz = -0.001 gives about -179.9 - 90
		// = -269.9 here, where the game has 90.1.
		yRot = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90);
		yHeadRot = yRot;
	}

	public double m_20238_(Vec3 point) {
		return position().distanceToSqr(point);
	}

	public AABB getBoundingBox() {
		double w = type.width / 2;
		return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public float getMaxUpStep() {
		return maxUpStep;
	}

	public void m_274367_(float maxUpStep) {
		this.maxUpStep = maxUpStep;
	}

	public void m_7601_(BlockState state, Vec3 multiplier) {
		this.stuckSpeedMultiplier = multiplier;
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public boolean isRemoved() {
		return removed;
	}

	public void m_146870_() {
		removed = true;
	}

	public void revive() {
		removed = false;
	}

	/**
	 * Moves by the motion: a stuck multiplier scales this tick's move and stops the motion, the
	 * ground at y = 64 stops a fall, then gravity (0.08) and drag apply.
	 */
	public void tick() {
		// The game's base entity tick does not move it; movement, gravity and drag belong to
		// subclasses there.
		Vec3 move = motion;
		if (stuckSpeedMultiplier != null) {
			move = new Vec3(move.x * stuckSpeedMultiplier.x, move.y * stuckSpeedMultiplier.y, move.z * stuckSpeedMultiplier.z);
			stuckSpeedMultiplier = null;
			motion = new Vec3(0, 0, 0);
		}
		x += move.x;
		y += move.y;
		z += move.z;
		// Only the flat ground stops the entity here; blocks and other collisions are not checked,
		// unlike the game.
		onGround = y <= level.groundY();
		if (onGround) {
			y = level.groundY();
			motion = new Vec3(motion.x * 0.6, Math.max(0, motion.y), motion.z * 0.6);
		}
		if (!noGravity)
			motion = motion.add(0, -0.08, 0);
		motion = motion.m_82490_(0.98);
		if (onGround && motion.y < 0)
			motion = new Vec3(motion.x, 0, motion.z);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	/** The attached capabilities' saved data, as the host keeps it across a relog. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Map<ResourceLocation, Tag> saveCapabilities() {
		Map<ResourceLocation, Tag> saved = new LinkedHashMap<>();
		capabilities.forEach((id, provider) -> {
			if (provider instanceof INBTSerializable serializable)
				saved.put(id, (Tag) serializable.serializeNBT());
		});
		return saved;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void loadCapabilities(Map<ResourceLocation, Tag> saved) {
		saved.forEach((id, tag) -> {
			if (capabilities.get(id) instanceof INBTSerializable serializable)
				serializable.deserializeNBT(tag);
		});
	}

	/** Copies what a client copy shows of this entity. */
	public void copyStateTo(Entity copy) {
		copy.setPos(x, y, z);
		copy.motion = motion;
		copy.yRot = yRot;
		copy.xRot = xRot;
		copy.yHeadRot = yHeadRot;
		copy.noGravity = noGravity;
		copy.onGround = onGround;
		copy.maxUpStep = maxUpStep;
	}
}
