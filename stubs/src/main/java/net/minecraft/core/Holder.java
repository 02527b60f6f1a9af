// Stand-in: Minecraft's Holder.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public record Holder<T>(ResourceKey<T> key, T value) {
	/**
	 * Always present here, while Minecraft's direct holders give an empty key.
	 */
	public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
}
