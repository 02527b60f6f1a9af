// Stand-in: Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import net.minecraft.core.*;

public class RegistryFriendlyByteBuf {
	/**
	 * Queues objects, not bytes, so a read of the wrong type throws ClassCastException.
	 */
	java.util.ArrayDeque<Object> data = new java.util.ArrayDeque<>();
	public void writeUtf(String s) { data.add(s); }
	public String readUtf() { return (String) data.remove(); }
	public void writeInt(int i) { data.add(i); }
	public int readInt() { return (Integer) data.remove(); }
	public void writeBlockPos(BlockPos pos) { data.add(pos); }
	public BlockPos readBlockPos() { return (BlockPos) data.remove(); }
}
