// Stand-in: Mojang's Codec.
package com.mojang.serialization;

import net.minecraft.nbt.*;

/**
 * CompoundTag only; DataFixerUpper's Codec uses DynamicOps and DataResult.
 */
public interface Codec<A> {
	CompoundTag encode(A value);
	A decode(CompoundTag tag);
}
