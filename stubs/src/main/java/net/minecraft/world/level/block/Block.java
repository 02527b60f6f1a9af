// Stand-in: Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
	/**
	 * One propertyless state per block here.
	 */
	BlockState defaultState = new BlockState(this);
	public Block(Properties properties) { super(properties); }
	public BlockState defaultBlockState() { return defaultState; }
}
