/*
 * Makes the table a block that owns an AlkafirsEnchantingTableBlockEntity at its position and
 * ticks that entity through getTicker. When a player uses it, the server opens the entity's menu
 * and sends the block position along.
 */
package com.sydezo.enchantingtable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class AlkafirsEnchantingTableBlock extends Block implements EntityBlock {

	public AlkafirsEnchantingTableBlock(Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new AlkafirsEnchantingTableBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Only the mod's own table type gets a ticker, which casts the entity and calls tick();
		// any other type gets null and is not ticked.
		return type == AlkafirsEnchantingTable.ENCHANTING_TABLE_BE.get()
				? (tickLevel, pos, tickState, blockEntity) -> ((AlkafirsEnchantingTableBlockEntity) blockEntity).tick()
				: null;
	}

	// The position goes along so the client's menu can find its copy of the table.
	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		// Only the server opens the menu, and only when a table entity really sits at pos; the
		// client just returns SUCCESS.
		if (!level.isClientSide() && level.getBlockEntity(pos) instanceof AlkafirsEnchantingTableBlockEntity blockEntity) {
			player.openMenu(blockEntity, pos);
		}
		return InteractionResult.SUCCESS;
	}
}
