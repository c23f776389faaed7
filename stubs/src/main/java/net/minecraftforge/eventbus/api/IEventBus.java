// Stand-in for Forge's IEventBus, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	void register(Object target);

	boolean post(Event event);
}
