// Stand-in for Forge's MinecraftForge, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
}
