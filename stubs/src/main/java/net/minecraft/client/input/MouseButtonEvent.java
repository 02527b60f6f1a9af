// Stand-in: Minecraft's MouseButtonEvent.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y) {}
