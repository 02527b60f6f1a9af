// Stand-in: Minecraft's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.core.*;

public class ItemEnchantments {
	Object2IntLinkedOpenHashMap<Holder<Enchantment>> levels = new Object2IntLinkedOpenHashMap<>();
	public int getLevel(Holder<Enchantment> enchantment) { return levels.getInt(enchantment); }
	public ObjectSet<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() { return levels.object2IntEntrySet(); }
	/**
	 * Real ItemEnchantments is immutable, changed via its Mutable builder; this stub mutates in
	 * place.
	 */
	public void set(Holder<Enchantment> enchantment, int level) { levels.put(enchantment, level); }
	public boolean equals(Object o) { return o instanceof ItemEnchantments e && e.levels.equals(levels); }
	public String toString() { return entrySet().stream().map(e -> " " + e.getKey().key().identifier().getPath() + " " + e.getIntValue()).reduce("", String::concat); }
}
