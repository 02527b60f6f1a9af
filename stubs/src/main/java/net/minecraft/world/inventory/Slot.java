// Stand-in: Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Slot {
	SimpleContainer container;
	int slot;
	public int x, y;
	public Slot(SimpleContainer container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }
	public ItemStack getItem() { return container.getItem(slot); }
	public boolean hasItem() { return !getItem().isEmpty(); }
	/**
	 * Unlike Minecraft's Slot, whose set also calls setChanged, this one only stores the stack.
	 */
	public void set(ItemStack stack) { container.setItem(slot, stack); }
	public boolean mayPlace(ItemStack stack) { return true; }
	public void setChanged() { container.setChanged(); }
}
