// Stand-in: Minecraft's Font.
package net.minecraft.client.gui;

public class Font {
	public int width(String text) { return 6 * text.length(); }
}
