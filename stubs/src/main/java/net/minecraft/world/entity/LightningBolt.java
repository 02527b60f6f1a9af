// Stand-in: Minecraft's LightningBolt.
package net.minecraft.world.entity;

public class LightningBolt extends Entity {
	boolean visualOnly;
	public LightningBolt(EntityType<?> type, net.minecraft.world.level.Level level) { super(type, level); }
	/**
	 * Only changes the text form; nothing here skips damage or fire.
	 */
	public void setVisualOnly(boolean visualOnly) { this.visualOnly = visualOnly; }
	public String toString() { return super.toString() + (visualOnly ? " (visual only)" : ""); }
}
