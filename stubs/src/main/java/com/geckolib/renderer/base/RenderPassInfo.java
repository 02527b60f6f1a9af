// Stand-in: GeckoLib's RenderPassInfo.
package com.geckolib.renderer.base;

public record RenderPassInfo<R extends GeoRenderState>(R renderState, com.mojang.blaze3d.vertex.PoseStack poseStack) {}
