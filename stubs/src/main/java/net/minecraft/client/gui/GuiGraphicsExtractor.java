// Stand-in: Minecraft's GuiGraphicsExtractor.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.model.object.book.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class GuiGraphicsExtractor {
	public List<String> drawn = new ArrayList<>();
	int originX, originY;
	public GuiGraphicsExtractor(int originX, int originY) { this.originX = originX; this.originY = originY; }
	/**
	 * Each draw call becomes a text line relative to the origin; nothing is rendered.
	 */
	void add(int x, int y, String what) { drawn.add((x - originX) + "," + (y - originY) + " " + what); }
	public void text(Font font, String text, int x, int y, int color, boolean shadow) { add(x, y, "text \"" + text + "\" " + Integer.toHexString(color)); }
	public void fill(int x1, int y1, int x2, int y2, int color) { add(x1, y1, "fill " + (x2 - x1) + "x" + (y2 - y1) + " " + Integer.toHexString(color)); }
	public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int uWidth, int vHeight, int textureWidth, int textureHeight) {
		Minecraft.resource(texture);
		add(x, y, "blit " + texture + " " + width + "x" + height);
	}
	public void book(BookModel model, Identifier texture, float scale, float open, float flip, int x1, int y1, int x2, int y2) {
		Minecraft.resource(texture);
		add(x1, y1, String.format("book %s open %.2f flip %.2f", texture, open, flip));
	}
	public void item(ItemStack stack, int x, int y) { if (!stack.isEmpty()) add(x, y, "item " + stack); }
}
