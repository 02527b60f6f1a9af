// Stand-in: Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
	public List<Slot> slots = new ArrayList<>();
	MenuType<?> menuType;
	/**
	 * Ignores the container id, while Minecraft stores it as containerId.
	 */
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
	public MenuType<?> getType() { return menuType; }
	protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++)
			for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
				Slot slot = slots.get(reverse ? end - 1 - n : start + n);
				ItemStack in = slot.getItem();
				// Caps the move by the item's stack size only, not also by the slot's own limit as
				// Minecraft does.
				int move = Math.min(stack.getCount(), stack.getMaxStackSize() - in.getCount());
				if (move <= 0 || !slot.mayPlace(stack) || (pass == 0 ? in.isEmpty() || !ItemStack.isSameItemSameComponents(in, stack) : !in.isEmpty())) continue;
				if (pass == 0) in.grow(move); else slot.set(stack.copyWithCount(move));
				stack.shrink(move);
				slot.setChanged();
				moved = true;
			}
		return moved;
	}
}
