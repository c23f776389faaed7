// Stand-in for Minecraft's FriendlyByteBuf, not the real class: only what aircombo_v2 uses.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

/**
 * A packet's bytes: written in order, then read back in the same order.
 */
public class FriendlyByteBuf {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private DataInputStream in;

	private interface Io<T> {
		T run() throws IOException;
	}

	private <T> T io(Io<T> action) {
		try {
			return action.run();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private DataInputStream in() {
		// The first read copies all bytes written so far; later writes are never read, unlike the
		// game's buffer, where reads and writes interleave.
		if (in == null)
			in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		return in;
	}

	public FriendlyByteBuf writeInt(int value) {
		io(() -> {
			out.writeInt(value);
			return null;
		});
		return this;
	}

	public int readInt() {
		return io(() -> in().readInt());
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		io(() -> {
			out.writeBoolean(value);
			return null;
		});
		return this;
	}

	public boolean readBoolean() {
		return io(() -> in().readBoolean());
	}

	public FriendlyByteBuf m_130083_(Component component) {
		io(() -> {
			// Only the plain text is sent, with Java's UTF length prefix, not the game's JSON form
			// of the component.
			out.writeUTF(component.getString());
			return null;
		});
		return this;
	}

	public Component m_130238_() {
		return Component.m_237113_(io(() -> in().readUTF()));
	}

	/** A compound of doubles and booleans: its size, then each key, a type byte and the value. */
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		io(() -> {
			out.writeInt(tag.entries().size());
			for (Map.Entry<String, Object> entry : tag.entries().entrySet()) {
				out.writeUTF(entry.getKey());
				if (entry.getValue() instanceof Boolean b) {
					out.writeByte(1);
					out.writeBoolean(b);
				} else {
					out.writeByte(6);
					out.writeDouble((Double) entry.getValue());
				}
			}
			return null;
		});
		return this;
	}

	public CompoundTag m_130260_() {
		return io(() -> {
			CompoundTag tag = new CompoundTag();
			int size = in().readInt();
			for (int i = 0; i < size; i++) {
				String key = in.readUTF();
				if (in.readByte() == 1)
					tag.m_128379_(key, in.readBoolean());
				else
					tag.m_128347_(key, in.readDouble());
			}
			return tag;
		});
	}
}
