// Stand-in: Minecraft's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.*;

public class EditBox {
	int x, y, width, height;
	String value = "";
	int maxLength = 32;
	boolean focused;
	Consumer<String> responder = text -> {};
	public EditBox(Font font, int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; }
	public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
	/**
	 * Border and colour setters ignore their arguments here, while Minecraft's EditBox keeps them
	 * for drawing.
	 */
	public void setBordered(boolean bordered) {}
	public void setTextColor(int color) {}
	public void setTextColorUneditable(int color) {}
	public void setResponder(Consumer<String> responder) { this.responder = responder; }
	public String getValue() { return value; }
	public boolean isFocused() { return focused; }
	public void setFocused(boolean focused) { this.focused = focused; }
	void setValue(String value) { this.value = value; responder.accept(value); }
	public void mouseClicked(MouseButtonEvent event, boolean consumed) { focused = event.x() >= x && event.x() < x + width && event.y() >= y && event.y() < y + height; }
	public void keyPressed(KeyEvent event) { if (event.key() == 259 && !value.isEmpty()) setValue(value.substring(0, value.length() - 1)); }
	public void charTyped(char c) { if (value.length() < maxLength) setValue(value + c); }
}
