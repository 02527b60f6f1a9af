// Stand-in: NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
	ResourceKey<? extends Registry<T>> key;
	String namespace;
	List<Runnable> entries = new ArrayList<>();
	DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) { this.key = key; this.namespace = namespace; }
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }
	public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
	public static Items createItems(String namespace) { return new Items(namespace); }
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) { return register(name, id -> factory.get()); }
	public <I extends T> DeferredHolder<T, I> register(String name, Function<Identifier, ? extends I> factory) { return add(new DeferredHolder<>(), name, factory); }
	<I extends T, H extends DeferredHolder<T, I>> H add(H holder, String name, Function<Identifier, ? extends I> factory) {
		// Duplicate names are not rejected here, and nothing stops registering after the event
		// fired; NeoForge throws in both cases.
		Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
		entries.add(() -> BuiltInRegistries.ACCESS.<T>lookupOrThrow(key).register(id, holder.value = factory.apply(id)));
		return holder;
	}
	/**
	 * Can be attached twice, running every entry twice; NeoForge throws on a second call.
	 */
	public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, event -> { if (event.registryKey.equals(key)) entries.forEach(Runnable::run); }); }

	public static class Blocks extends DeferredRegister<Block> {
		Blocks(String namespace) { super(Registries.BLOCK, namespace); }
		public <B extends Block> DeferredBlock<B> register(String name, Function<Identifier, ? extends B> factory) { return add(new DeferredBlock<>(), name, factory); }
	}

	public static class Items extends DeferredRegister<Item> {
		Items(String namespace) { super(Registries.ITEM, namespace); }
		public <I extends Item> DeferredItem<I> register(String name, Function<Identifier, ? extends I> factory) { return add(new DeferredItem<>(), name, factory); }
	}
}
