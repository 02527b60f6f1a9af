// Stand-in: Minecraft's HolderLookup.
package net.minecraft.core;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface HolderLookup {
	interface Provider {
		/**
		 * Never throws: an unknown key gets a new empty registry, where Minecraft throws.
		 */
		default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) BuiltInRegistries.ALL.computeIfAbsent(key, k -> new Registry<>((ResourceKey) k)); }
	}
}
