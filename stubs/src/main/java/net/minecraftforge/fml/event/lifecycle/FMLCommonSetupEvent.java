// Stand-in for Forge's FMLCommonSetupEvent, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
