// Stand-in for Forge's RegisterEvent, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
