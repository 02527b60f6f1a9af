// Stand-in: Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
	public int experienceLevel;
	public AbstractContainerMenu containerMenu;
	Inventory inventory = new Inventory(this);
	Abilities abilities = new Abilities();
	/**
	 * Players get a null entity type here.
	 */
	public Player(Level level) { super(null, level); }
	public Inventory getInventory() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	public void giveExperienceLevels(int levels) { experienceLevel = Math.max(0, experienceLevel + levels); }
	public void openMenu(MenuProvider provider, BlockPos pos) {}

	public static class Abilities {
		public boolean instabuild;
	}
}
