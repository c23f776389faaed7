// Stand-in for Minecraft's Player, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public static final EntityType<Player> TYPE = new EntityType<>((type, level) -> null, 0.6f, 1.8f);
	private final Abilities abilities = new Abilities();
	/** Action-bar messages shown to this player, as the host records them. */
	public final List<String> actionBar = new ArrayList<>();

	protected Player(Level level) {
		super(TYPE, level);
	}

	/**
	 * Always 1.62 here; in Minecraft a player's eye height changes with pose.
	 */
	@Override
	public float getEyeHeight() {
		return 1.62f;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public void m_6885_() {
	}

	/** The stand-in has no game modes: every player plays survival. */
	public boolean m_7500_() {
		return false;
	}

	public boolean m_5833_() {
		return false;
	}

	public void m_5661_(Component message, boolean actionBar) {
		if (actionBar)
			this.actionBar.add(message.getString());
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return !abilities.f_35934_ && super.m_6469_(source, amount);
	}

	@Override
	public void tick() {
		// The selected slot's item ticks in hand.
		m_21205_().m_41720_().m_6883_(m_21205_(), m_9236_(), this, 0, true);
		super.tick();
	}
}
