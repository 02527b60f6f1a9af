// Stand-in: Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import org.joml.*;

/**
 * One matrix here, with no push or pop stack.
 */
public class PoseStack {
	public Matrix4f pose = new Matrix4f();
	public void scale(float x, float y, float z) { pose.scale(x, y, z); }
	public void translate(double x, double y, double z) { pose.translate((float) x, (float) y, (float) z); }
	public void mulPose(Quaternionf rotation) { pose.rotate(rotation); }
}
