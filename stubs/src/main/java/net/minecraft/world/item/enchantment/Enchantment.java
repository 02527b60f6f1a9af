// Stand-in: Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public record Enchantment(Component description, int maxLevel, List<Item> supportedItems) {
	public int getMaxLevel() { return maxLevel; }
	public boolean canEnchant(ItemStack stack) { return supportedItems.contains(stack.getItem()); }
}
