// Stand-in: Minecraft's ItemStack.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.*;

public class ItemStack {
	/**
	 * The empty stack has a null item, where Minecraft uses air.
	 */
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	public static final Codec<ItemStack> CODEC = new Codec<>() {
		public CompoundTag encode(ItemStack stack) {
			CompoundTag tag = new CompoundTag();
			tag.put("id", stack.item.id().toString());
			tag.putInt("count", stack.count);
			stack.enchantments.entrySet().forEach(e -> tag.putInt(e.getKey().key().identifier().toString(), e.getIntValue()));
			return tag;
		}
		public ItemStack decode(CompoundTag tag) {
			ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse((String) tag.get("id"))), tag.getIntOr("count", 1));
			tag.forEach((key, level) -> {
				if (key.contains(":")) stack.enchant(BuiltInRegistries.ENCHANTMENT.get(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(key))).orElseThrow(), (Integer) level);
			});
			return stack;
		}
	};
	Item item;
	int count;
	ItemEnchantments enchantments = new ItemEnchantments();
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	/**
	 * Compares only the item and enchantments, not other components.
	 */
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item && a.enchantments.equals(b.enchantments); }
	public boolean isEmpty() { return item == null || count <= 0; }
	public boolean is(Item item) { return this.item == item && !isEmpty(); }
	public Item getItem() { return item; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public int getMaxStackSize() { return item.properties.maxStackSize; }
	public void grow(int n) { count += n; }
	public void shrink(int n) { count -= n; }
	public ItemStack copy() { return isEmpty() ? EMPTY : copyWithCount(count); }
	public ItemStack copyWithCount(int n) {
		// Copies by encoding to a tag and decoding again, so the item and each of its enchantments
		// must be registered or the copy fails.
		ItemStack copy = CODEC.decode(CODEC.encode(this));
		copy.count = n;
		return copy;
	}
	public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.set(enchantment, level); }
	public ItemEnchantments getEnchantments() { return enchantments; }
	public String toString() { return isEmpty() ? "empty" : count + " " + item.id().getPath() + enchantments; }
}
