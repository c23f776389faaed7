/*
 * Takes no arguments and only declares two local boolean values.
 */
package net.mcreator.aircombov.procedures;

public class TesterItemInHandTickProcedure {
	public static void execute() {
		boolean here = false;
		boolean here2 = false;
	}
}
