/*
 * Returns the KEYBINDS config option's boolean value unchanged, so the caller's result follows
 * that setting.
 */
package net.mcreator.aircombov.procedures;

import net.mcreator.aircombov.configuration.ConfigConfiguration;

public class BarsDisplayOverlayIngameProcedure {

	public static boolean execute() {
		if (ConfigConfiguration.KEYBINDS.get()) {
			return true;
		}
		return false;
	}
}
