// Stand-in: Minecraft's EntityType.
package net.minecraft.world.entity;

public record EntityType<T extends Entity>(String name) {
	/**
	 * Plain named records, not registry entries.
	 */
	public static final EntityType<?> ZOMBIE = new EntityType<>("zombie"), WITHER = new EntityType<>("wither"), COW = new EntityType<>("cow");
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>("lightning_bolt");
	public String toString() { return name; }
}
