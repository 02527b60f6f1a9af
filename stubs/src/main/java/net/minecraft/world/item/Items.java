// Stand-in: Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
	/**
	 * Only these few items exist here.
	 */
	public static final Item BOOK = register("book", 64);
	public static final Item ENCHANTED_BOOK = register("enchanted_book", 1);
	public static final Item LAPIS_LAZULI = register("lapis_lazuli", 64);
	public static final Item DIAMOND_SWORD = register("diamond_sword", 1);
	public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", 1);
	static Item register(String name, int stackSize) {
		Identifier id = Identifier.withDefaultNamespace(name);
		Item.Properties properties = new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id));
		properties.maxStackSize = stackSize;
		return BuiltInRegistries.ITEM.register(id, new Item(properties)).value();
	}
}
