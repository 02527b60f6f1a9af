// Stand-in: Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
	public Level client;
	public ServerLevel(Level client) { super(false); this.client = client; }
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		// Copies the data straight into the client level rather than over the network.
		if ((flags & 2) != 0) client.getBlockEntity(pos).loadWithComponents(new ValueInput(getBlockEntity(pos).getUpdatePacket().tag()));
	}
}
