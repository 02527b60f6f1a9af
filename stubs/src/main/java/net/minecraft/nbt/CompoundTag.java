// Stand-in: Minecraft's CompoundTag.
package net.minecraft.nbt;

public class CompoundTag extends java.util.LinkedHashMap<String, Object> {
	public void putInt(String key, int value) { put(key, value); }
	/**
	 * Only an Integer counts, while Minecraft also converts other numeric tags.
	 */
	public int getIntOr(String key, int fallback) { return get(key) instanceof Integer i ? i : fallback; }
}
