// Stand-in: Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
	public Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

	public static class Properties {
		public ToIntFunction<BlockState> lightEmission = state -> 0;
		public float destroyTime, explosionResistance;
		public static Properties of() { return new Properties(); }
		/**
		 * The id is dropped here; Minecraft stores it and fails to build a block without one.
		 */
		public Properties setId(ResourceKey<Block> id) { return this; }
		/**
		 * Color is ignored.
		 */
		public Properties mapColor(MapColor color) { return this; }
		public Properties lightLevel(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
		public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; this.explosionResistance = explosionResistance; return this; }
	}
}
