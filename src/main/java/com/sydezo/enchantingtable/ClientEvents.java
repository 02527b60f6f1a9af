/*
 * Static handlers, wired to NeoForge client events, that attach the table's block entity renderer
 * to its block entity type and the table screen factory to its menu type.
 */
package com.sydezo.enchantingtable;

import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class ClientEvents {

	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(
				AlkafirsEnchantingTable.ENCHANTING_TABLE_BE.get(),
				AlkafirsEnchantingTableRenderer::new
		);
	}

	public static void registerScreens(RegisterMenuScreensEvent event) {
		event.register(
				AlkafirsEnchantingTable.ENCHANTING_TABLE_MENU.get(),
				(menu, playerInv, title) -> new AlkafirsEnchantingTableScreen(menu, playerInv, title)
		);
	}
}
