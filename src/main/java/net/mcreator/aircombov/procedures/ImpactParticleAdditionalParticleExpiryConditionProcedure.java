/*
 * Returns the onGround flag unchanged, so the expiry condition holds exactly when it is true.
 */
package net.mcreator.aircombov.procedures;

public class ImpactParticleAdditionalParticleExpiryConditionProcedure {
	public static boolean execute(boolean onGround) {
		if (onGround) {
			return true;
		}
		return false;
	}
}
