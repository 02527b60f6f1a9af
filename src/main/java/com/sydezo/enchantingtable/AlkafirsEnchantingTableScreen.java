/*
 * Client screen for the enchanting table. On every client tick it rebuilds the list of offerable
 * enchantments from the item and lapis held by the menu's block entity, then narrows that list
 * with the search box text. Rendering draws up to four rows with a hover tooltip, plus a
 * sacrifice-discount bar and an animated book. Clicking an affordable row sends an
 * EnchantRequestPayload to the server, where NetworkHandler checks the costs again, so the
 * client-side costs here only decide colours and whether a request is sent. Extended maximum
 * levels come from a static map that is built once and shared by every instance of the screen.
 */
package com.sydezo.enchantingtable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.book.BookModel;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AlkafirsEnchantingTableScreen extends AbstractContainerScreen<AlkafirsEnchantingTableMenu> {

	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("alkafirs_enchanting_table",
			"textures/gui/enchanting_table.png");
	private static final Identifier BOOK_TEXTURE = Identifier.fromNamespaceAndPath("alkafirs_enchanting_table",
			"textures/item/alkafirs_enchanting_table_book.png");

	/**
	 * List geometry is measured from leftPos/topPos. Four rows of 14 px take y 14 to 70, which
	 * keeps the list above the search field at y 77.
	 */
	private static final int LIST_X = 60;
	private static final int LIST_Y = 14;
	private static final int LIST_WIDTH = 108;
	private static final int ROW_HEIGHT = 14;
	private static final int VISIBLE_ROWS = 4;
	/**
	 * Index into filteredOptions of the top visible row. Every search edit resets it to 0, and
	 * mouseScrolled keeps it between 0 and size minus 4.
	 */
	private int scrollOffset = 0;
	private List<EnchantOption> options = List.of();
	/**
	 * When the search text is empty this is the same list object as options; otherwise it is a
	 * filtered copy.
	 */
	private List<EnchantOption> filteredOptions = List.of();
	private EditBox searchField;
	private String searchText = "";
	/**
	 * Static, so it is computed once and kept for later screens and worlds. It stays null if init
	 * runs with no player, and refreshOptions then falls back to each enchantment's own max level.
	 */
	private static Map<ResourceKey<Enchantment>, Integer> maxEnchantLevels = null;

	private BookModel bookModel;
	/**
	 * Each animation value has a current-tick value and an o-prefixed previous-tick value, and the
	 * render step interpolates between the two.
	 */
	private float bookOpen = 0.0F;
	private float oBookOpen = 0.0F;
	private float pageFlip = 0.0F;
	private float oPageFlip = 0.0F;
	private float flipTarget = 0.0F;
	private float flipSpeed = 0.0F;
	/**
	 * A click sets this to 20, and tickBook adds 0.5 to flipTarget on each of those ticks, so one
	 * click raises the target by 10 in total.
	 */
	private int enchantAnimTicks = 0;

	public AlkafirsEnchantingTableScreen(AlkafirsEnchantingTableMenu menu, Inventory playerInv, Component title) {
		super(menu, playerInv, title);
	}

	@Override
	protected void init() {
		super.init();
		// -999 pushes the inherited title and inventory labels off screen.
		this.titleLabelX = -999;
		this.titleLabelY = -999;
		this.inventoryLabelX = -999;
		this.inventoryLabelY = -999;

		// Init book model
		var entityModels = Minecraft.getInstance().getEntityModels();
		this.bookModel = new BookModel(entityModels.bakeLayer(ModelLayers.BOOK));

		// Search field
		int searchX = this.leftPos + 61;
		int searchY = this.topPos + 77;
		this.searchField = new EditBox(this.font, searchX, searchY, 107, 9, Component.literal(""));
		this.searchField.setMaxLength(50);
		this.searchField.setBordered(false);
		this.searchField.setTextColor(0xFFFFFF);
		this.searchField.setTextColorUneditable(0xFFFFFF);
		// Every edit resets the scroll position and re-filters, so the view never points past the
		// end of a shorter result list.
		this.searchField.setResponder(text -> {
			this.searchText = text;
			this.scrollOffset = 0;
			applyFilter();
		});
		this.addRenderableWidget(this.searchField);

		// Build max enchant level map from enchanted books in creative tabs
		if (maxEnchantLevels == null) {
			var player = Minecraft.getInstance().player;
			if (player != null) {
				Registry<Enchantment> registry = player.level().registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT);
				maxEnchantLevels = getMaxEnchantLevels(registry);
			}
		}
	}

	/**
	 * Options are rebuilt from scratch on every tick, so changes to lapis, XP, the item or the
	 * discount show up without any event wiring.
	 */
	protected void containerTick() {
		refreshOptions();
		tickBook();
	}

	/**
	 * bookOpen moves 0.2 per tick toward 1 while an item is present and toward 0 otherwise, so a
	 * full open takes 5 ticks. pageFlip follows flipTarget like a spring. For example, with a
	 * target of 10 and a flip of 0, the delta of 4 is clamped to 0.2, the speed eases 90% of the
	 * way from 0 to 0.18, and the flip becomes 0.18.
	 */
	private void tickBook() {
		this.oBookOpen = this.bookOpen;
		this.oPageFlip = this.pageFlip;

		boolean hasItem = !this.menu.getBlockEntity().getItem().isEmpty();
		if (hasItem) {
			this.bookOpen += 0.2F;
		} else {
			this.bookOpen -= 0.2F;
		}

		this.bookOpen = Math.max(0.0F, Math.min(1.0F, this.bookOpen));

		if (this.enchantAnimTicks > 0) {
			this.enchantAnimTicks--;
			this.flipTarget += 0.5F;
		}

		float flipDelta = (this.flipTarget - this.pageFlip) * 0.4F;
		this.flipSpeed += (Math.max(-0.2F, Math.min(0.2F, flipDelta)) - this.flipSpeed) * 0.9F;
		this.pageFlip += this.flipSpeed;
	}

	/**
	 * Returns with an empty options list when there is no player or no item. In every other case
	 * each matching enchantment is offered only at its maximum level.
	 */
	private void refreshOptions() {
		this.options = new ArrayList<>();
		Player player = Minecraft.getInstance().player;
		if (player == null)
			return;

		ItemStack item = this.menu.getBlockEntity().getItem();
		if (item.isEmpty())
			return;

		int lapisCount = this.menu.getBlockEntity().getLapis().getCount();
		Registry<Enchantment> registry = player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

		registry.listElements().forEach(holder -> {
			Enchantment enchantment = holder.value();
			// The extended level is used only when the config allows it and the map exists.
			// Enchantments missing from the map keep their own maximum level.
			int maxLevel = ModConfig.USE_EXTENDED_LEVELS.get() && maxEnchantLevels != null
					? maxEnchantLevels.getOrDefault(holder.unwrapKey().orElse(null), enchantment.getMaxLevel())
					: enchantment.getMaxLevel();

			// A plain book accepts every enchantment; any other item must pass canEnchant.
			if (enchantment.canEnchant(item) || item.is(Items.BOOK)) {
				// Lapis cost equals the level. XP cost is 3 times the level minus the discount
				// percent, using integer division, with a floor of 1. For example, level 5 with a
				// 30% discount gives a base of 15, a reduction of 15*30/100 = 4, and an XP cost of
				// 11. A 100% discount is clamped up to 1.
				int lapisCost = maxLevel;
				int baseXpCost = maxLevel * 3;
				int discount = this.menu.getBlockEntity().getDiscountPercent();
				int xpCost = Math.max(1, baseXpCost - (baseXpCost * discount / 100));
				// An item that already has this enchantment at the offered level or higher is
				// marked alreadyHas, and such a row is never affordable.
				boolean alreadyHas = item.getEnchantments().getLevel(holder) >= maxLevel;
				boolean canAfford = !alreadyHas && player.experienceLevel >= xpCost
						&& lapisCount >= lapisCost;
				this.options.add(new EnchantOption(holder, maxLevel, xpCost, lapisCost, canAfford, alreadyHas));
			}
		});

		// Sorting by the displayed name, ignoring case, makes the row order independent of the
		// registry's iteration order.
		this.options.sort((a, b) -> {
			String nameA = a.enchantment().value().description().getString();
			String nameB = b.enchantment().value().description().getString();
			return nameA.compareToIgnoreCase(nameB);
		});

		applyFilter();
	}

	/**
	 * Scans the display items of every creative tab for enchanted books and keeps the highest
	 * stored level for each enchantment. merge with Math::max keeps the largest level when several
	 * books list the same enchantment. Enchantments found on no book are absent from the map.
	 */
	private Map<ResourceKey<Enchantment>, Integer> getMaxEnchantLevels(Registry<Enchantment> registry) {
		HashMap<ResourceKey<Enchantment>, Integer> maxLevels = new HashMap<>();
		for (var tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
			for (var stack : tab.getDisplayItems()) {
				if (stack.is(Items.ENCHANTED_BOOK)) {
					ItemEnchantments stored = EnchantmentHelper.getEnchantmentsForCrafting(stack);
					stored.entrySet().forEach(entry -> {
						ResourceKey<Enchantment> key = entry.getKey().unwrapKey().orElse(null);
						if (key != null) {
							maxLevels.merge(key, entry.getIntValue(), Math::max);
						}
					});
				}
			}
		}
		return maxLevels;
	}

	/**
	 * Filters by a case-insensitive substring match against the displayed enchantment name.
	 */
	private void applyFilter() {
		if (this.searchText.isEmpty()) {
			this.filteredOptions = this.options;
		} else {
			String lower = this.searchText.toLowerCase();
			this.filteredOptions = this.options.stream()
					.filter(o -> o.enchantment().value().description().getString().toLowerCase().contains(lower))
					.toList();
		}
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		super.extractBackground(graphics, mouseX, mouseY, partialTick);
		// Draws imageWidth by imageHeight pixels from the top-left corner of a 256 by 256 texture.
		graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, leftPos, topPos, 0.0F, 0.0F, imageWidth, imageHeight,
				imageWidth, imageHeight, 256, 256);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);

		// Search field
		if (this.searchField != null) {
			String text = this.searchField.getValue();
			if (!text.isEmpty()) {
				graphics.text(this.font, text, this.leftPos + 62, this.topPos + 77, 0xFFFFFFFF, true);
			} else if (!this.searchField.isFocused()) {
				graphics.text(this.font, "Search...", this.leftPos + 62, this.topPos + 77, 0xFF555555, false);
			}
		}

		// Sacrifice bar
		int discount = this.menu.getBlockEntity().getDiscountPercent();
		// The bar appears only when a discount exists. Fill is discount divided by the snapped
		// max, applied to the 70 px interior. For example, a max of 100 with a discount of 40
		// fills 28 px. There is one segment per 25%, so a max of 100 gives 3 markers at +18, +36
		// and +54, each lit once the discount reaches its threshold.
		if (discount > 0) {
			int barX = this.leftPos + 95;
			int barY = this.topPos + 4;
			int barWidth = 72;
			int barHeight = 6;
			int maxDiscount = AlkafirsEnchantingTableBlockEntity.getSnappedMax();
			float progress = (float) discount / maxDiscount;
			int fillWidth = (int) ((barWidth - 2) * progress);

			// Border
			graphics.fill(barX, barY, barX + barWidth, barY + barHeight, 0xFF1A1A2E);
			graphics.fill(barX + 1, barY + 1, barX + barWidth - 1, barY + barHeight - 1, 0xFF0A0A15);
			// Fill
			if (fillWidth > 0) {
				graphics.fill(barX + 1, barY + 1, barX + 1 + fillWidth, barY + barHeight - 1, 0xFF2299DD);
			}
			// Segment markers
			int segments = maxDiscount / 25;
			for (int i = 1; i < segments; i++) {
				int markerX = barX + (barWidth * i / segments);
				if (discount >= maxDiscount * i / segments) {
					graphics.fill(markerX, barY, markerX + 1, barY + barHeight, 0xFF55FFFF);
				} else {
					graphics.fill(markerX, barY, markerX + 1, barY + barHeight, 0xFF333355);
				}
			}

			// Tooltip on hover
			if (mouseX >= barX && mouseX <= barX + barWidth && mouseY >= barY && mouseY <= barY + barHeight) {
				String tooltipText = "Sacrifices made: " + this.menu.getBlockEntity().getSacrificeCount();
				int tw = this.font.width(tooltipText);
				int tx = mouseX + 8;
				int ty = mouseY - 12;
				graphics.fill(tx - 2, ty - 2, tx + tw + 2, ty + 10, 0xEE222222);
				graphics.text(this.font, tooltipText, tx, ty, 0xFF55FFFF, true);
			}
		}

		// Render book
		if (this.bookModel != null) {
			// The previous and current tick values are blended by the partial tick so the book
			// moves smoothly between ticks.
			float pt = Minecraft.getInstance().getDeltaTracker().getGameTimeDeltaPartialTick(false);
			float bo = this.oBookOpen + (this.bookOpen - this.oBookOpen) * pt;
			float pf = this.oPageFlip + (this.pageFlip - this.oPageFlip) * pt;
			int bx = this.leftPos + 14;
			int by = this.topPos + 14;
			int bx2 = bx + 38;
			int by2 = by + 31;
			graphics.book(this.bookModel, BOOK_TEXTURE, 40.0F, bo, pf, bx, by, bx2, by2);
		}

		// Enchant list
		int listStartX = this.leftPos + LIST_X;
		int listStartY = this.topPos + LIST_Y;

		// Row i shows filteredOptions[i + scrollOffset], and the loop stops early when fewer than
		// four entries remain.
		for (int i = 0; i < VISIBLE_ROWS && (i + this.scrollOffset) < this.filteredOptions.size(); i++) {
			EnchantOption option = this.filteredOptions.get(i + this.scrollOffset);
			int y = listStartY + (i * ROW_HEIGHT);

			String name = option.enchantment().value().description().getString();
			// Grey means the item already has the enchantment, bright red means affordable, and
			// dark red means unaffordable.
			int bgColor = option.alreadyHas() ? 0xFF222222 : (option.canAfford() ? 0xFF770707 : 0xFF3A0303);
			int textColor = option.alreadyHas() ? 0xFF555555 : (option.canAfford() ? 0xFFFFFFFF : 0xFF888888);

			graphics.fill(listStartX, y, listStartX + LIST_WIDTH, y + ROW_HEIGHT - 1, bgColor);

			// Hover highlight
			if (mouseX >= listStartX && mouseX <= listStartX + LIST_WIDTH
					&& mouseY >= y && mouseY < y + ROW_HEIGHT) {
				graphics.fill(listStartX, y, listStartX + LIST_WIDTH, y + ROW_HEIGHT - 1, 0x40FFFFFF);
			}

			String displayText = name;
			// Names wider than 104 px, the row width minus 2 px of padding on each side, are cut
			// to fit.
			if (this.font.width(displayText) > LIST_WIDTH - 4) {
				displayText = this.font.plainSubstrByWidth(name, LIST_WIDTH - 4);
			}

			graphics.text(this.font, displayText, listStartX + 2, y + 3, textColor, false);
		}

		// Tooltip
		for (int i = 0; i < VISIBLE_ROWS && (i + this.scrollOffset) < this.filteredOptions.size(); i++) {
			EnchantOption option = this.filteredOptions.get(i + this.scrollOffset);
			int y = listStartY + (i * ROW_HEIGHT);

			if (mouseX >= listStartX && mouseX <= listStartX + LIST_WIDTH
					&& mouseY >= y && mouseY < y + ROW_HEIGHT) {
				int tx = mouseX + 10;
				int ty = mouseY - 4;
				String line1 = option.enchantment().value().description().getString() + " "
						+ Component.translatable("enchantment.level." + option.level()).getString();
				String line2 = "XP: " + option.xpCost() + " levels | Lapis: " + option.lapisCost();
				String line3 = option.enchantment().unwrapKey().orElseThrow()
						.identifier().getNamespace();
				var enchantId = option.enchantment().unwrapKey().orElseThrow().identifier();
				// Component.translatable returns the key itself when no translation exists, so a
				// result equal to the key means the enchantment has no description line.
				String descKey = "enchantment." + enchantId.getNamespace() + "." + enchantId.getPath() + ".desc";
				String descText = Component.translatable(descKey).getString();
				boolean hasDesc = !descText.equals(descKey);
				int lines = hasDesc ? 4 : 3;
				// Each line takes 10 px, plus 3 px of padding.
				int tooltipHeight = lines * 10 + 3;
				int maxWidth = Math.max(this.font.width(line1), Math.max(this.font.width(line2), this.font.width(line3)));
				if (hasDesc) maxWidth = Math.max(maxWidth, this.font.width(descText));

				// Border
				graphics.fill(tx - 3, ty - 3, tx + maxWidth + 5, ty + tooltipHeight, 0xEE1A1A2E);
				graphics.fill(tx - 2, ty - 2, tx + maxWidth + 4, ty + tooltipHeight - 1, 0xEE222222);

				graphics.text(this.font, line1, tx, ty, 0xFFFFAA00, false);
				if (hasDesc) {
					graphics.text(this.font, descText, tx, ty + 10, 0xFF888888, false);
					graphics.text(this.font, line2, tx, ty + 20, 0xFFAAAAAA, false);
					graphics.text(this.font, line3, tx, ty + 30, 0xFF5555FF, false);
				} else {
					graphics.text(this.font, line2, tx, ty + 10, 0xFFAAAAAA, false);
					graphics.text(this.font, line3, tx, ty + 20, 0xFF5555FF, false);
				}
				break;
			}
		}
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean consumed) {
		// Once another handler has consumed the click, the list is skipped.
		if (consumed)
			return super.mouseClicked(event, consumed);

		double mouseX = event.x();
		double mouseY = event.y();

		if (this.searchField != null) {
			// The search field sees the click first so it can take or lose focus. Its result is
			// ignored so the row check below still runs.
			this.searchField.mouseClicked(event, false);
		}

		int listStartX = this.leftPos + LIST_X;
		int listStartY = this.topPos + LIST_Y;

		for (int i = 0; i < VISIBLE_ROWS && (i + this.scrollOffset) < this.filteredOptions.size(); i++) {
			EnchantOption option = this.filteredOptions.get(i + this.scrollOffset);
			int y = listStartY + (i * ROW_HEIGHT);

			if (mouseX >= listStartX && mouseX <= listStartX + LIST_WIDTH
					&& mouseY >= y && mouseY < y + ROW_HEIGHT) {
				// A request is sent only when the client believes it is affordable, and the server
				// checks everything again. Clicking any row, affordable or not, consumes the
				// click.
				if (option.canAfford()) {
					var id = option.enchantment().unwrapKey().orElseThrow().identifier();
					Minecraft.getInstance().getConnection().send(
							new ServerboundCustomPayloadPacket(
									new NetworkHandler.EnchantRequestPayload(id, option.level())));
					this.enchantAnimTicks = 20;
				}
				return true;
			}
		}

		return super.mouseClicked(event, consumed);
	}

	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		// Subtracting scrollY makes scrolling up move toward the top of the list. For example, 10
		// options give a maximum offset of 6.
		int maxScroll = Math.max(0, this.filteredOptions.size() - VISIBLE_ROWS);
		this.scrollOffset = Math.max(0, Math.min(maxScroll, this.scrollOffset - (int) scrollY));
		return true;
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		// While the search field is focused it receives every key and each one is consumed, so
		// typing cannot trigger other screen keys. Escape (key code 256) only removes focus
		// instead of closing the screen.
		if (this.searchField != null && this.searchField.isFocused()) {
			if (event.key() == 256) { // ESC
				this.searchField.setFocused(false);
				return true;
			}
			this.searchField.keyPressed(event);
			return true;
		}
		return super.keyPressed(event);
	}

	/**
	 * level is the offered level, which is always the computed maximum, and xpCost and lapisCost
	 * are the costs for that level.
	 */
	public record EnchantOption(Holder<Enchantment> enchantment, int level, int xpCost, int lapisCost,
			boolean canAfford, boolean alreadyHas) {
	}
}
