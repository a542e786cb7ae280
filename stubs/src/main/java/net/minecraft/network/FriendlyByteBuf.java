// Minecraft stand-in.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	/**
	 * Fixed at 1024 bytes here, unlike Minecraft's buffer, which grows as it is written.
	 */
	private final ByteBuffer data = ByteBuffer.allocate(1024);
	private int readerIndex;

	public FriendlyByteBuf writeDouble(double value) { data.putDouble(value); return this; }
	public double readDouble() { readerIndex += 8; return data.getDouble(readerIndex - 8); }
}
