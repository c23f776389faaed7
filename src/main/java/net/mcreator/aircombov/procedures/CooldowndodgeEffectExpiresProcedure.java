package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.network.AircomboV2ModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Ends the dodge when its effect ends or is removed: dodgeon is cleared, so the dodge key can be
 * used again, and invulnerability goes back to what the game mode gives.
 */
public class CooldowndodgeEffectExpiresProcedure {
	/**
	 * A null entity does nothing; this also runs when the effect is removed early, not just when
	 * it runs out.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = false;
			// Only an entity with the player variables gets dodgeon cleared, and the sync inside
			// makes the client's copy match in the same call.
			entity.getCapability(AircomboV2ModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dodgeon = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Creative and spectator players keep invulnerability; any other player loses the
		// invulnerability the dodge gave.
		if (entity instanceof Player _player)
			_player.m_150110_().f_35934_ = _player.m_7500_() || _player.m_5833_();
		if (entity instanceof Player _player)
			_player.m_6885_();
	}
}
