// Stand-in for Forge's FMLEnvironment, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/** The physical side: the stand-in host always runs a client. */
	public static final Dist dist = Dist.CLIENT;
}
