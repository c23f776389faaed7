// Stand-in for Minecraft's DamageType, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.damagesource;

public class DamageType {
	public final String msgId;

	public DamageType(String msgId) {
		this.msgId = msgId;
	}
}
