// Stand-in: Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
	ResourceKey<? extends Registry<T>> key;
	Map<Identifier, Holder<T>> entries = new LinkedHashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	/**
	 * Registering an id again replaces the entry, where Minecraft rejects duplicates.
	 */
	public Holder<T> register(Identifier id, T value) {
		entries.put(id, new Holder<>(ResourceKey.create(key, id), value));
		return entries.get(id);
	}
	public Optional<Holder<T>> get(ResourceKey<T> key) { return Optional.ofNullable(entries.get(key.identifier())); }
	public T getValue(Identifier id) { return entries.get(id).value(); }
	public Stream<Holder<T>> listElements() { return entries.values().stream(); }
	public Iterator<T> iterator() { return listElements().map(Holder::value).iterator(); }
}
