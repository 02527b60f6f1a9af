// Stand-in: Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
	/**
	 * Factory and valid blocks are discarded here, unlike Minecraft.
	 */
	public BlockEntityType(BiFunction<BlockPos, BlockState, T> factory, Block... validBlocks) {}
}
