package net.mcreator.aircombov.mixins;

import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.KeyboardInput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Replaces keyboard movement handling so movement can be suppressed by a player variable.
 */
@Mixin(KeyboardInput.class)
public abstract class WasdMixin extends Input {
	@Shadow
	private Options f_108578_;

	public void m_214106_(boolean isSneaking, float sneakingMultiplier) {
		Minecraft minecraft = Minecraft.m_91087_();
		var player = minecraft.f_91074_;
		// Without a player there is nothing to read, and the impulses are left as they were.
		if (player == null) {
			return;
		}
		var capability = player.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null);
		// Without the capability, movement stays enabled.
		boolean disablewasd = capability.map(vars -> vars.disablewasd).orElse(false);

		// Store key states for all directions
		this.f_108568_ = this.f_108578_.f_92085_.m_90857_();
		this.f_108569_ = this.f_108578_.f_92087_.m_90857_();
		this.f_108570_ = this.f_108578_.f_92086_.m_90857_();
		this.f_108571_ = this.f_108578_.f_92088_.m_90857_();

		if (disablewasd) {
			// Zero movement impulses
			this.f_108567_ = 0;
			this.f_108566_ = 0;

			// Clear input state
			this.f_108572_ = false;
			this.f_108573_ = false;

			// Force sprinting off
			this.f_108578_.f_92091_.m_7249_(false);

			// Lock rotation
			float currentYaw = player.m_6080_();
			float currentPitch = player.m_146909_();
			player.m_5616_(currentYaw);
			player.m_146926_(currentPitch);
		} else {
			// Restore original forward/backward
			this.f_108567_ = calculateImpulse(this.f_108568_, this.f_108569_);

			// Restore original left/right
			this.f_108566_ = calculateImpulse(this.f_108570_, this.f_108571_);

			// Restore original movement states
			this.f_108572_ = this.f_108578_.f_92089_.m_90857_();
			this.f_108573_ = this.f_108578_.f_92090_.m_90857_();
			// Sprint mirrors its own key so the forced-off state ends once movement is enabled
			// again.
			this.f_108578_.f_92091_.m_7249_(this.f_108578_.f_92091_.m_90857_());
		}

		// Always update these states
		this.f_108573_ = this.f_108578_.f_92090_.m_90857_();

		// Apply sneaking multiplier if needed
		if (isSneaking) {
			// For example, a multiplier of 0.3 turns a full forward impulse of 1.0 into 0.3.
			this.f_108566_ *= sneakingMultiplier;
			this.f_108567_ *= sneakingMultiplier;
		}
	}

	private static float calculateImpulse(boolean positiveKey, boolean negativeKey) {
		// With both keys pressed or neither, the impulse is 0; otherwise it is +1 or -1.
		if (positiveKey == negativeKey) {
			return 0.0F; // Both pressed or both released cancel out
		}
		return positiveKey ? 1.0F : -1.0F; // Only one pressed results in movement
	}
}
