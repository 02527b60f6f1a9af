// Stand-in: Minecraft's ItemDisplayContext.
package net.minecraft.world.item;

/**
 * Lists fewer contexts than Minecraft's enum.
 */
public enum ItemDisplayContext { FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED }
