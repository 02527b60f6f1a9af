/*
 * Draws the model bone named "Portal" through GeckoLib's custom-bone-texture layer, swapping its
 * render type for the end portal one.
 */
package com.sydezo.enchantingtable;

import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.GeoRenderer;
import com.geckolib.renderer.layer.builtin.CustomBoneTextureGeoLayer;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class PortalBoneLayer extends CustomBoneTextureGeoLayer {

    public PortalBoneLayer(GeoRenderer renderer) {
        // The bone name must match the model's bone exactly, since the layer selects bones by this
        // name.
        super(renderer, "Portal", Identifier.withDefaultNamespace("textures/entity/end_portal/end_portal.png"));
    }

    @Override
    protected RenderType getRenderType(GeoRenderState renderState, Identifier texture) {
        // Both arguments are ignored, so the texture passed to the parent constructor does not
        // choose this render type.
        return RenderTypes.endPortal();
    }
}
