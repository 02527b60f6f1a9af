// Stand-in: Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class Item {
	Properties properties;
	public Item(Properties properties) { this.properties = properties; }
	public Identifier id() { return properties.id.identifier(); }
	public ItemStack getDefaultInstance() { return new ItemStack(this); }

	public static class Properties {
		ResourceKey<Item> id;
		int maxStackSize = 64;
		public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
	}
}
