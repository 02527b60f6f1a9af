// Stand-in: Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

public class ModelLayers {
	/**
	 * A plain identifier here, where Minecraft uses a model layer location.
	 */
	public static final net.minecraft.resources.Identifier BOOK = net.minecraft.resources.Identifier.withDefaultNamespace("book");
}
