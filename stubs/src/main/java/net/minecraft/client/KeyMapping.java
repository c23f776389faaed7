// Stand-in for Minecraft's KeyMapping, not the real class: only what aircombo_v2 uses.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

/**
 * A key binding: the keyboard sets every mapping bound to a key down or up and counts its clicks.
 */
public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name;
	private final int key;
	private final String category;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
		ALL.add(this);
	}

	public String getName() {
		return name;
	}

	public int getKey() {
		return key;
	}

	public String getCategory() {
		return category;
	}

	public boolean m_90857_() {
		return isDown;
	}

	public void m_7249_(boolean down) {
		this.isDown = down;
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	/** A key event from the keyboard: sets each mapping of that key, and counts a press. */
	public static void set(int key, boolean down) {
		for (KeyMapping mapping : new ArrayList<>(ALL)) {
			if (mapping.key == key) {
				if (down)
					mapping.clickCount++;
				mapping.m_7249_(down);
			}
		}
	}
}
