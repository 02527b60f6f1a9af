// Stand-in: Minecraft's Font.
package net.minecraft.client.gui;

public class Font {
	/**
	 * Every character counts six pixels, unlike Minecraft's per-glyph widths.
	 */
	public int width(String text) { return 6 * text.length(); }
	public String plainSubstrByWidth(String text, int width) { return text.substring(0, Math.min(text.length(), width / 6)); }
}
