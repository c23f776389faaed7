// Stand-in for Minecraft's AttributeMap, not the real class: only what aircombo_v2 uses.
package net.minecraft.world.entity.ai.attributes;

public class AttributeMap {
}
