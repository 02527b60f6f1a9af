// Stand-in: GeckoLib's GeoBlockRenderer.
package com.geckolib.renderer;

import com.geckolib.model.*;
import com.geckolib.renderer.base.*;
import com.geckolib.renderer.layer.builtin.*;
import com.google.gson.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.resources.*;

public class GeoBlockRenderer<T, R> implements GeoRenderer {
	public DefaultedGeoModel<T> model;
	List<CustomBoneTextureGeoLayer> layers = new ArrayList<>();
	public GeoBlockRenderer(BlockEntityRendererProvider.Context context, DefaultedGeoModel<T> model) { this.model = model; }
	public void withRenderLayer(CustomBoneTextureGeoLayer layer) { layers.add(layer); }
	/**
	 * Returns one text line per bone instead of drawing, unlike GeckoLib's renderer.
	 */
	public String render(T blockEntity) {
		Identifier texture = model.file("textures", ".png");
		Minecraft.resource(texture);
		StringBuilder out = new StringBuilder();
		for (JsonElement bone : Minecraft.json(model.file("geckolib/models", ".geo.json")).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) {
			String name = bone.getAsJsonObject().get("name").getAsString();
			out.append("bone ").append(name).append(": ").append(layers.stream().filter(l -> l.boneName.equals(name)).findFirst()
					.map(l -> l.renderForBone(new GeoRenderState())).orElse(RenderTypes.entityCutout(texture)).name()).append('\n');
		}
		return out.toString().trim();
	}
}
