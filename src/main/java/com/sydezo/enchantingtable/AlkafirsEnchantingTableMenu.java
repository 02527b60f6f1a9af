/*
 * Builds the table's menu from two table slots and the player's 36 inventory slots, moves stacks
 * between them on shift-click, and stays valid only while the table exists and the player is near.
 * The buffer constructor runs on the client: it finds the table in the player's own level by the
 * position the block sent, then hands it to the main constructor.
 */
package com.sydezo.enchantingtable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Slot 0 holds the item and slot 1 the lapis; then come the player's inventory and hotbar.
 */
public class AlkafirsEnchantingTableMenu extends AbstractContainerMenu {

	private final AlkafirsEnchantingTableBlockEntity blockEntity;

	public AlkafirsEnchantingTableMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
		this(containerId, playerInventory,
				(AlkafirsEnchantingTableBlockEntity) playerInventory.player.level().getBlockEntity(extraData.readBlockPos()));
	}

	public AlkafirsEnchantingTableMenu(int containerId, Inventory playerInventory, AlkafirsEnchantingTableBlockEntity blockEntity) {
		super(AlkafirsEnchantingTable.ENCHANTING_TABLE_MENU.get(), containerId);
		this.blockEntity = blockEntity;

		this.addSlot(new Slot(blockEntity.getInventory(), 0, 15, 47));
		this.addSlot(new Slot(blockEntity.getInventory(), 1, 35, 47) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return stack.is(Items.LAPIS_LAZULI);
			}
		});

		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				// Main-inventory indexes 9 to 35 become menu slots 2 to 28; row 0, col 0 is index
				// 9, drawn at x 8, y 84.
				this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			// Hotbar indexes 0 to 8 become menu slots 29 to 37, so shift-clicking menu slot 29
			// moves hotbar index 0.
			this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
		}
	}

	public AlkafirsEnchantingTableBlockEntity getBlockEntity() { return blockEntity; }

	// Lapis goes to slot 1; anything else, or lapis slot 1 cannot take, puts one item into an
	// empty slot 0. A table slot's stack goes back to the inventory.
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		ItemStack stack = slot.getItem();
		if (stack.isEmpty()) return ItemStack.EMPTY;
		ItemStack original = stack.copy();

		if (index < 2) {
			// Fills from the last menu slot backward, so the hotbar is tried before the main
			// inventory; if nothing fits, EMPTY is returned and the slot keeps its stack.
			if (!this.moveItemStackTo(stack, 2, this.slots.size(), true)) return ItemStack.EMPTY;
		} else if (!(stack.is(Items.LAPIS_LAZULI) && this.moveItemStackTo(stack, 1, 2, false))) {
			// Slot 0 takes a single item, and only when it is empty: shift-clicking 3 swords
			// leaves 2 behind, and an occupied slot 0 moves nothing. Lapis reaches slot 0 this way
			// only when slot 1 can't take it.
			if (this.slots.get(0).hasItem()) return ItemStack.EMPTY;
			this.slots.get(0).set(stack.copyWithCount(1));
			stack.shrink(1);
		}
		slot.setChanged();
		return original;
	}

	@Override
	public boolean stillValid(Player player) {
		BlockPos pos = blockEntity.getBlockPos();
		// The table must still be the block entity at its own position, and the player within 8
		// blocks of its center (64 is 8 squared).
		return blockEntity.getLevel().getBlockEntity(pos) == blockEntity
				&& player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0;
	}
}
