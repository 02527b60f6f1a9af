// Stand-in: Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.client.event.*;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level) { super(level); }
	/**
	 * Builds the client menu and screen at once with container id 1, with no network packet.
	 */
	public void openMenu(MenuProvider provider, BlockPos pos) {
		containerMenu = provider.createMenu(1, getInventory(), this);
		RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf();
		data.writeBlockPos(pos);
		Minecraft mc = Minecraft.getInstance();
		Player client = mc.player;
		client.containerMenu = containerMenu.getType().create(1, client.getInventory(), data);
		mc.setScreen(RegisterMenuScreensEvent.create(client.containerMenu, client.getInventory(), provider.getDisplayName()));
	}
}
