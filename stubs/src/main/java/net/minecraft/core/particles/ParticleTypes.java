// Stand-in: Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
	/**
	 * A plain string here, not a particle type object.
	 */
	public static final String SOUL_FIRE_FLAME = "soul_fire_flame";
}
