// Stand-in: Minecraft's RenderTypes.
package net.minecraft.client.renderer.rendertype;

public class RenderTypes {
	/**
	 * Each call builds a new record that holds only a name.
	 */
	public static RenderType endPortal() { return new RenderType("end_portal"); }
	public static RenderType entityCutout(net.minecraft.resources.Identifier texture) { return new RenderType("entity_cutout " + texture); }
}
