/*
 * Defines the client-to-server enchant request and the server logic that applies it. The screen
 * sends an enchantment id and a level. The handler checks that the player still has the table menu
 * open and resolves the id in the enchantment registry. applyEnchant then re-checks the level,
 * compatibility, existing level, XP and lapis with the same cost formula the screen uses, and only
 * then enchants the item and charges the player.
 */
package com.sydezo.enchantingtable;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class NetworkHandler {

	public record EnchantRequestPayload(Identifier enchantmentId, int level) implements CustomPacketPayload {
		public static final Type<EnchantRequestPayload> TYPE = new Type<>(
				Identifier.fromNamespaceAndPath("alkafirs_enchanting_table", "enchant_request")
		);

		/**
		 * Writes the id as a UTF string followed by the int level, and reads them back in the same
		 * order.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, EnchantRequestPayload> STREAM_CODEC = StreamCodec.of(
				(buf, payload) -> {
					buf.writeUtf(payload.enchantmentId().toString());
					buf.writeInt(payload.level());
				},
				buf -> new EnchantRequestPayload(Identifier.parse(buf.readUtf()), buf.readInt())
		);

		@Override
		public Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	public static void register(RegisterPayloadHandlersEvent event) {
		// playToServer registers the payload for client-to-server traffic only, handled by
		// handleEnchantRequest.
		var registrar = event.registrar("alkafirs_enchanting_table");
		registrar.playToServer(
				EnchantRequestPayload.TYPE,
				EnchantRequestPayload.STREAM_CODEC,
				NetworkHandler::handleEnchantRequest
		);
	}

	private static void handleEnchantRequest(EnchantRequestPayload payload, IPayloadContext context) {
		// enqueueWork runs the handler on the main server thread, where changing the player and
		// block entity state is expected.
		context.enqueueWork(() -> {
			// The request takes effect only while the sender's open menu is a table menu. Ids that
			// are not in the registry are dropped silently.
			if (context.player() instanceof ServerPlayer player
					&& player.containerMenu instanceof AlkafirsEnchantingTableMenu menu) {
				Registry<Enchantment> registry = player.level().registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT);
				ResourceKey<Enchantment> key = ResourceKey.create(
						Registries.ENCHANTMENT, payload.enchantmentId()
				);
				registry.get(key).ifPresent(holder -> {
					applyEnchant(player, menu.getBlockEntity(), holder, payload.level());
				});
			}
		});
	}

	private static void applyEnchant(ServerPlayer player, AlkafirsEnchantingTableBlockEntity tableEntity,
									 Holder<Enchantment> enchantment, int level) {
		ItemStack item = tableEntity.getItem();
		if (item.isEmpty())
			return;
		if (level < 1)
			return;
		// Recomputes the maximum from creative-tab enchanted books on every request, using the
		// same rule as the screen's static map, so a level above that maximum is rejected.
		int maxLevel = enchantment.value().getMaxLevel();
		if (ModConfig.USE_EXTENDED_LEVELS.get())
			for (var tab : BuiltInRegistries.CREATIVE_MODE_TAB)
				for (var stack : tab.getDisplayItems())
					if (stack.is(Items.ENCHANTED_BOOK))
						maxLevel = Math.max(maxLevel, EnchantmentHelper.getEnchantmentsForCrafting(stack).getLevel(enchantment));
		if (level > maxLevel)
			return;
		if (!enchantment.value().canEnchant(item) && !item.is(Items.BOOK))
			return;
		// Rejects the request when the existing level is already at or above the requested one. A
		// lower existing level is upgraded through enchant.
		if (item.getEnchantments().getLevel(enchantment) >= level)
			return;

		// Uses the same formula as the screen. For example, level 3 with a 50% discount gives a
		// base of 9, a reduction of 9*50/100 = 4, an XP cost of 5 and a lapis cost of 3.
		int lapisCost = level;
		int baseXpCost = level * 3;
		int discount = tableEntity.getDiscountPercent();
		int xpCost = Math.max(1, baseXpCost - (baseXpCost * discount / 100));

		if (player.experienceLevel < xpCost)
			return;
		if (tableEntity.getLapis().getCount() < lapisCost)
			return;

		// A plain book in slot 0 is replaced by a new enchanted book stack; any other item is
		// enchanted in place.
		if (item.is(Items.BOOK)) {
			ItemStack enchantedBook = new ItemStack(Items.ENCHANTED_BOOK);
			enchantedBook.enchant(enchantment, level);
			tableEntity.getInventory().setItem(0, enchantedBook);
		} else {
			item.enchant(enchantment, level);
		}

		// Players with instabuild are not charged XP or lapis.
		if (!player.getAbilities().instabuild) {
			player.giveExperienceLevels(-xpCost);
			tableEntity.getLapis().shrink(lapisCost);
		}

		tableEntity.triggerAnim("enchant", "enchant");

		// Marks the block entity as changed so the level records the new item and lapis state.
		tableEntity.setChanged();
	}
}
