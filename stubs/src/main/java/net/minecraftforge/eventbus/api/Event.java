// Stand-in for Forge's Event, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.eventbus.api;

public class Event {
}
