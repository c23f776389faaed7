// Stand-in for Minecraft's Minecraft (the client), not the real class: only what aircombo_v2 uses.
package net.minecraft.client;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.Connection;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * The one client: its player and level, the open screen, options and keyboard, particle
 * engine, ticks and HUD render.
 */
public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final Options options = new Options();
	public final ParticleEngine particleEngine;
	public final Window window = new Window();
	/** The connection to the server. */
	public Connection connection;
	private final Set<Integer> heldKeys = new HashSet<>();

	public Minecraft(Map<ParticleType<?>, String> particleNames) {
		instance = this;
		this.particleEngine = new ParticleEngine(particleNames);
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public boolean isKeyHeld(int key) {
		return heldKeys.contains(key);
	}

	/**
	 * A key event: held keys answer the Ctrl and Shift checks; with no screen open the key
	 * mappings of that key are set.
	 */
	public void keyEvent(int key, boolean down) {
		if (down)
			heldKeys.add(key);
		else
			heldKeys.remove(key);
		if (f_91080_ == null)
			KeyMapping.set(key, down);
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91074_ != null)
			f_91074_.input.m_214106_(f_91074_.m_6144_(), 0.3f);
		particleEngine.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** Renders the HUD once and gives what was drawn. */
	public List<String> renderHud() {
		GuiGraphics graphics = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, graphics, 0));
		return graphics.blits;
	}
}
