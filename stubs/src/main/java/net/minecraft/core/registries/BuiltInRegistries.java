// Stand-in: Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class BuiltInRegistries {
	public static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
	public static final HolderLookup.Provider ACCESS = new HolderLookup.Provider() {};
	public static final Registry<Block> BLOCK = ACCESS.lookupOrThrow(Registries.BLOCK);
	public static final Registry<Item> ITEM = ACCESS.lookupOrThrow(Registries.ITEM);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = ACCESS.lookupOrThrow(Registries.BLOCK_ENTITY_TYPE);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = ACCESS.lookupOrThrow(Registries.CREATIVE_MODE_TAB);
	/**
	 * Minecraft keeps enchantments in a data-driven registry, not among its built-in ones.
	 */
	public static final Registry<Enchantment> ENCHANTMENT = ACCESS.lookupOrThrow(Registries.ENCHANTMENT);
}
