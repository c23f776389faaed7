/*
 * Defines two client key bindings in the gameplay category, R and Z. On each press, a binding
 * sends its message to the server and also runs that message's pressAction locally. Both mappings
 * are registered through RegisterKeyMappingsEvent on the mod bus. A nested listener on the Forge
 * bus runs every client tick and calls m_90859_ on both whenever Minecraft.m_91087_().f_91080_ is
 * null.
 */
package net.mcreator.aircombov.init;

import net.mcreator.aircombov.AircomboV2Mod;
import net.mcreator.aircombov.network.RKeyCombatmodeMessage;
import net.mcreator.aircombov.network.ZplsMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class AircomboV2ModKeyMappings {
	public static final KeyMapping R_KEY_COMBATMODE = new KeyMapping("key.aircombo_v2.r_key_combatmode", GLFW.GLFW_KEY_R, "key.categories.gameplay") {
		// Holds the last state passed in. Each anonymous mapping keeps its own copy, so R and Z
		// edges are tracked separately.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Acts only on a rising edge. For calls of false, true, true, false, true, the message
			// is sent and the local action runs twice.
			if (this.isDownOld != isDown && isDown) {
				AircomboV2Mod.PACKET_HANDLER.sendToServer(new RKeyCombatmodeMessage(0, 0));
				RKeyCombatmodeMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			// Stored after the check, so the next call is compared with this one.
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping ZPLS = new KeyMapping("key.aircombo_v2.zpls", GLFW.GLFW_KEY_Z, "key.categories.gameplay") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				AircomboV2Mod.PACKET_HANDLER.sendToServer(new ZplsMessage(0, 0));
				ZplsMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(R_KEY_COMBATMODE);
		event.register(ZPLS);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				R_KEY_COMBATMODE.m_90859_();
				ZPLS.m_90859_();
			}
		}
	}
}
