// Stand-in: GeckoLib's CustomBoneTextureGeoLayer.
package com.geckolib.renderer.layer.builtin;

import com.geckolib.renderer.base.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.resources.*;

public class CustomBoneTextureGeoLayer {
	public String boneName;
	Identifier texture;
	public CustomBoneTextureGeoLayer(GeoRenderer renderer, String boneName, Identifier texture) { this.boneName = boneName; this.texture = texture; }
	protected RenderType getRenderType(GeoRenderState renderState, Identifier texture) { return RenderTypes.entityCutout(texture); }
	public RenderType renderForBone(GeoRenderState renderState) { return getRenderType(renderState, texture); }
}
