// Stand-in: Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

public class EnchantmentHelper {
	/**
	 * Ignores the stored enchantments Minecraft uses for enchanted books.
	 */
	public static ItemEnchantments getEnchantmentsForCrafting(net.minecraft.world.item.ItemStack stack) { return stack.getEnchantments(); }
}
