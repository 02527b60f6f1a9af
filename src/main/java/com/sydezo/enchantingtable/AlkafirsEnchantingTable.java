/*
 * Registers the table's block, block item, block entity type, menu type and creative tab through
 * deferred registers, then attaches those registers, a server config and network and client
 * listeners to the mod event bus when the mod is constructed. Each entry is built lazily by its
 * factory, so later factories can call get() on entries registered earlier.
 */
package com.sydezo.enchantingtable;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(AlkafirsEnchantingTable.MOD_ID)
public class AlkafirsEnchantingTable {

    public static final String MOD_ID = "alkafirs_enchanting_table";
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MOD_ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MOD_ID);
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    /**
     * Light level 15 in every state, hardness 5 and blast resistance 1200.
     */
    public static final DeferredBlock<AlkafirsEnchantingTableBlock> ENCHANTING_TABLE_BLOCK =
            BLOCKS.register("alkafirs_enchanting_table", id ->
                    new AlkafirsEnchantingTableBlock(BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(Registries.BLOCK, id))
                            .mapColor(MapColor.COLOR_RED)
                            .lightLevel(state -> 15)
                            .strength(5.0F, 1200.0F)
                    )
            );

    /**
     * ENCHANTING_TABLE_BLOCK.get() is called inside the factory, which works only because blocks
     * are registered before items; calling it when the class loads would fail.
     */
    public static final DeferredItem<BlockItem> ENCHANTING_TABLE_ITEM =
            ITEMS.register("alkafirs_enchanting_table", id ->
                    new AlkafirsEnchantingTableBlockItem(ENCHANTING_TABLE_BLOCK.get(),
                            new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)))
            );

    /**
     * Only the table block may host this block entity, and the block entity's constructor reads
     * this supplier back to get its own type.
     */
    public static final Supplier<BlockEntityType<AlkafirsEnchantingTableBlockEntity>> ENCHANTING_TABLE_BE =
            BLOCK_ENTITIES.register("alkafirs_enchanting_table", () ->
                    new BlockEntityType<>(AlkafirsEnchantingTableBlockEntity::new, ENCHANTING_TABLE_BLOCK.get()));

    /**
     * IMenuTypeExtension.create builds the type from a factory that also receives the extra buffer
     * sent when the menu opens, so the client-side menu constructor can read it.
     */
    public static final Supplier<MenuType<AlkafirsEnchantingTableMenu>> ENCHANTING_TABLE_MENU =
            MENUS.register("alkafirs_enchanting_table", () ->
                    IMenuTypeExtension.create(AlkafirsEnchantingTableMenu::new));

    /**
     * The tab lists only the table item and uses it as the icon.
     */
    public static final Supplier<CreativeModeTab> TAB =
            CREATIVE_TABS.register("alkafirs_enchanting_tab", () ->
                    CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.alkafirs_enchanting_table"))
                            .icon(() -> ENCHANTING_TABLE_ITEM.get().getDefaultInstance())
                            .displayItems((params, output) -> output.accept(ENCHANTING_TABLE_ITEM.get()))
                            .build()
            );

    /**
     * Each deferred register must be attached to the mod bus here, or its entries are never
     * registered.
     */
    public AlkafirsEnchantingTable(IEventBus modEventBus, ModContainer modContainer) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
        // ModConfig.SPEC is registered as a SERVER config.
        modContainer.registerConfig(net.neoforged.fml.config.ModConfig.Type.SERVER, ModConfig.SPEC);

        // Network payload registration and client renderer and screen registration run as mod-bus
        // events.
        modEventBus.addListener(NetworkHandler::register);
        modEventBus.addListener(ClientEvents::registerRenderers);
        modEventBus.addListener(ClientEvents::registerScreens);
    }
}
