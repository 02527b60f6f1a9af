// Stand-in: GeckoLib's GeoItemRenderer.
package com.geckolib.renderer;

import com.geckolib.constant.*;
import com.geckolib.model.*;
import com.geckolib.renderer.base.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.item.*;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class GeoItemRenderer<T> implements GeoRenderer {
	/**
	 * The model is ignored here; GeckoLib's renderer keeps it.
	 */
	public GeoItemRenderer(DefaultedGeoModel<T> model) {}
	public void adjustRenderPose(RenderPassInfo<GeoRenderState> renderPassInfo) {}
	public String render(ItemDisplayContext context) {
		GeoRenderState state = new GeoRenderState();
		state.addGeckolibData(DataTickets.ITEM_RENDER_PERSPECTIVE, context);
		PoseStack poseStack = new PoseStack();
		adjustRenderPose(new RenderPassInfo<>(state, poseStack));
		Vector3f move = poseStack.pose.getTranslation(new Vector3f()), angles = new Matrix4f(poseStack.pose).normalize3x3().getEulerAnglesXYZ(new Vector3f());
		return String.format("scale %.2f translation %.2f %.2f %.2f rotation %.0f %.0f %.0f", poseStack.pose.getScale(new Vector3f()).x, move.x, move.y, move.z,
				Math.toDegrees(angles.x) + 0.0, Math.toDegrees(angles.y) + 0.0, Math.toDegrees(angles.z) + 0.0);
	}
}
