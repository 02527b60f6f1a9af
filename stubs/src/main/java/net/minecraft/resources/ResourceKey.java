// Stand-in: Minecraft's ResourceKey.
package net.minecraft.resources;

import net.minecraft.core.*;

public record ResourceKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier identifier) {
	/**
	 * Builds a new key on each call, where Minecraft interns keys.
	 */
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) { return new ResourceKey<>(registry, id); }
}
