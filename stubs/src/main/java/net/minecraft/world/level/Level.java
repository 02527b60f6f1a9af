// Stand-in: Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Level {
	public Map<BlockPos, BlockState> blocks = new HashMap<>();
	public Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	public List<Entity> entities = new ArrayList<>();
	public List<String> events = new ArrayList<>();
	public long gameTime;
	public int skyDarken;
	boolean clientSide;
	Random random = new Random();
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public long getGameTime() { return gameTime; }
	public Random getRandom() { return random; }
	public int getSkyDarken() { return skyDarken; }
	public HolderLookup.Provider registryAccess() { return BuiltInRegistries.ACCESS; }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	/**
	 * Flags are ignored and no neighbour updates happen, unlike Minecraft.
	 */
	public void setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		if (state.getBlock() instanceof EntityBlock block) {
			blockEntities.put(pos, block.newBlockEntity(pos, state));
			blockEntities.get(pos).setLevel(this);
		}
	}
	/**
	 * Empty here; Minecraft notifies its level listeners and, on a server, queues the change for
	 * clients.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
	public void addParticle(String particle, double x, double y, double z, double dx, double dy, double dz) { events.add(String.format("particle %s at %.2f %.2f %.2f", particle, x, y, z)); }
	public void addFreshEntity(Entity entity) { entities.add(entity); events.add("added " + entity); }
	/**
	 * Any stored block higher in this column hides the sky here; Minecraft compares sky light
	 * instead.
	 */
	public boolean canSeeSky(BlockPos pos) { return blocks.keySet().stream().noneMatch(b -> b.getX() == pos.getX() && b.getZ() == pos.getZ() && b.getY() > pos.getY()); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> area.contains(e.getX(), e.getY(), e.getZ()) && filter.test(e)).toList();
	}
	public void tick() {
		gameTime++;
		for (BlockEntity be : List.copyOf(blockEntities.values())) {
			BlockEntityTicker ticker = ((EntityBlock) be.getBlockState().getBlock()).getTicker(this, be.getBlockState(), be.getType());
			if (ticker != null) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
		}
	}
}
