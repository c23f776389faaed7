/*
 * On each RenderGuiEvent.Pre, once a client player exists and the display procedure agrees, draws
 * up to two rows of eight segments, asking one procedure per segment whether it is lit. Red
 * segments sit above blue ones, and both rows start 91 to the left of w / 2.
 */
package net.mcreator.aircombov.client.screens;

import net.mcreator.aircombov.procedures.BarsDisplayOverlayIngameProcedure;
import net.mcreator.aircombov.procedures.Blu1Procedure;
import net.mcreator.aircombov.procedures.Blu2Procedure;
import net.mcreator.aircombov.procedures.Blu3Procedure;
import net.mcreator.aircombov.procedures.Blu4Procedure;
import net.mcreator.aircombov.procedures.Blu5Procedure;
import net.mcreator.aircombov.procedures.Blu6Procedure;
import net.mcreator.aircombov.procedures.Blu7Procedure;
import net.mcreator.aircombov.procedures.Blu8Procedure;
import net.mcreator.aircombov.procedures.Reds1Procedure;
import net.mcreator.aircombov.procedures.Reds2Procedure;
import net.mcreator.aircombov.procedures.Reds3Procedure;
import net.mcreator.aircombov.procedures.Reds4Procedure;
import net.mcreator.aircombov.procedures.Reds5Procedure;
import net.mcreator.aircombov.procedures.Reds6Procedure;
import net.mcreator.aircombov.procedures.Reds7Procedure;
import net.mcreator.aircombov.procedures.Reds8Procedure;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The HUD bars: a red row of segments for the combo limit and a blue row for the dodge time.
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class BarsOverlay {
	private static final ResourceLocation RED = new ResourceLocation("aircombo_v2:textures/screens/red.png");
	private static final ResourceLocation BLUE = new ResourceLocation("aircombo_v2:textures/screens/blue.png");

	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		Player entity = Minecraft.m_91087_().f_91074_;
		// Returning here skips all sixteen segment procedures, so none of them run while the bars
		// are hidden or before a client player exists.
		if (entity == null || !BarsDisplayOverlayIngameProcedure.execute())
			return;
		// Both arrays hold eight flags, matching the loop bound below; every procedure is called
		// on every shown frame, even for segments that end up unlit.
		boolean[] reds = {Reds1Procedure.execute(entity), Reds2Procedure.execute(entity), Reds3Procedure.execute(entity), Reds4Procedure.execute(entity), Reds5Procedure.execute(entity), Reds6Procedure.execute(entity),
				Reds7Procedure.execute(entity), Reds8Procedure.execute(entity)};
		boolean[] blues = {Blu1Procedure.execute(entity), Blu2Procedure.execute(entity), Blu3Procedure.execute(entity), Blu4Procedure.execute(entity), Blu5Procedure.execute(entity), Blu6Procedure.execute(entity),
				Blu7Procedure.execute(entity), Blu8Procedure.execute(entity)};
		// Segment i starts at x = w / 2 - 91 + i * 10, so with w = 854 the first is at 336 and the
		// eighth at 406, consecutive segments 10 apart. Red segments are placed at h - 60 and blue
		// at h - 54, 6 lower.
		for (int i = 0; i < 8; i++) {
			if (reds[i])
				event.getGuiGraphics().m_280163_(RED, w / 2 - 91 + i * 10, h - 60, 0, 0, 8, 4, 8, 4);
			if (blues[i])
				event.getGuiGraphics().m_280163_(BLUE, w / 2 - 91 + i * 10, h - 54, 0, 0, 8, 4, 8, 4);
		}
	}
}
