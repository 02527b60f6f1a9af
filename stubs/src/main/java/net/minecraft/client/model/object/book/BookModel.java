// Stand-in: Minecraft's BookModel.
package net.minecraft.client.model.object.book;

public class BookModel {
	/**
	 * Ignores its argument and holds no model parts.
	 */
	public BookModel(net.minecraft.resources.Identifier root) {}
}
