// Stand-in: Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected T menu;
	protected Font font = new Font();
	protected int leftPos, topPos, imageWidth = 176, imageHeight = 166;
	protected int titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY;
	List<EditBox> children = new ArrayList<>();
	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) { this.menu = menu; }
	public int getGuiLeft() { return leftPos; }
	public int getGuiTop() { return topPos; }
	public void init(int width, int height) {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
		init();
	}
	protected void init() {}
	protected void addRenderableWidget(EditBox widget) { children.add(widget); }
	public void tick() { containerTick(); }
	protected void containerTick() {}
	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {}
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		extractBackground(graphics, mouseX, mouseY, partialTick);
		for (Slot slot : menu.slots) graphics.item(slot.getItem(), leftPos + slot.x, topPos + slot.y);
	}
	/**
	 * Every child gets the click and false is returned, while Minecraft's screens stop at the
	 * first widget that handles it and report that.
	 */
	public boolean mouseClicked(MouseButtonEvent event, boolean consumed) {
		children.forEach(child -> child.mouseClicked(event, consumed));
		return false;
	}
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }
	public void charTyped(char c) { children.stream().filter(EditBox::isFocused).forEach(child -> child.charTyped(c)); }
	public boolean keyPressed(KeyEvent event) {
		if (event.key() == 256) {
			Minecraft mc = Minecraft.getInstance();
			mc.player.containerMenu = mc.serverPlayer.containerMenu = null;
			mc.setScreen(null);
		}
		children.stream().filter(EditBox::isFocused).forEach(child -> child.keyPressed(event));
		return true;
	}
}
