// Stand-in: Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public class BlockEntity {
	protected Level level;
	protected BlockPos worldPosition;
	BlockEntityType<?> type;
	BlockState blockState;
	public boolean changed;
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; worldPosition = pos; blockState = state; }
	public BlockEntityType<?> getType() { return type; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	/**
	 * Only raises a flag here; Minecraft marks the chunk for saving and updates neighbouring
	 * comparators.
	 */
	public void setChanged() { changed = true; }
	public ClientboundBlockEntityDataPacket getUpdatePacket() { return null; }
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
	protected void saveAdditional(ValueOutput output) {}
	protected void loadAdditional(ValueInput input) {}
	public CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
		ValueOutput output = new ValueOutput(new CompoundTag());
		saveAdditional(output);
		return output.tag();
	}
	/**
	 * Skips the data components Minecraft also reads.
	 */
	public void loadWithComponents(ValueInput input) { loadAdditional(input); }
}
