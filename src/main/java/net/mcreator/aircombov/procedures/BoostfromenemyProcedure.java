/*
 * Takes no input and only declares two boolean locals set to false.
 */
package net.mcreator.aircombov.procedures;

public class BoostfromenemyProcedure {
	public static void execute() {
		boolean here = false;
		boolean here2 = false;
	}
}
