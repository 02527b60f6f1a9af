// Stand-in: Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.*;

public class Inventory extends net.minecraft.world.SimpleContainer {
	public Player player;
	/**
	 * Only 36 slots here, without Minecraft's armour and offhand slots.
	 */
	public Inventory(Player player) { super(36); this.player = player; }
	public void add(ItemStack stack) {
		for (int i = 0; i < 36; i++) {
			ItemStack in = getItem(i);
			int move = Math.min(stack.getCount(), in.isEmpty() ? stack.getMaxStackSize() : ItemStack.isSameItemSameComponents(in, stack) ? in.getMaxStackSize() - in.getCount() : 0);
			if (move > 0 && in.isEmpty()) setItem(i, stack.copyWithCount(move)); else in.grow(move);
			stack.shrink(move);
		}
	}
}
