// Stand-in: Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.nbt.*;

public record ValueInput(CompoundTag tag) {
	/**
	 * Only compound tags decode here; Minecraft's codecs read any tag.
	 */
	public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable((CompoundTag) tag.get(key)).map(codec::decode); }
	public int getIntOr(String key, int fallback) { return tag.getIntOr(key, fallback); }
}
