/*
 * Client-only GeckoLib item renderer that draws the table item from the mod's model assets. Before
 * rendering, it rescales, shifts and rotates the item for each display context.
 */
package com.sydezo.enchantingtable;

import com.geckolib.constant.DataTickets;
import com.geckolib.model.DefaultedItemGeoModel;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.math.Axis;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AlkafirsEnchantingTableItemRenderer extends GeoItemRenderer<AlkafirsEnchantingTableBlockItem> {

    public AlkafirsEnchantingTableItemRenderer() {
        super(new DefaultedItemGeoModel<>(
                Identifier.fromNamespaceAndPath(AlkafirsEnchantingTable.MOD_ID, "alkafirs_enchanting_table")
        ));
    }

    @Override
    public void adjustRenderPose(RenderPassInfo<GeoRenderState> renderPassInfo) {
        super.adjustRenderPose(renderPassInfo);

        ItemDisplayContext perspective =
                renderPassInfo.renderState().getGeckolibData(DataTickets.ITEM_RENDER_PERSPECTIVE);

        // In the inventory and in item frames the model is shrunk to 0.6, lowered by 0.3 and
        // turned 30° about X, then 45° about Y, so it is shown at an angle.
        if (perspective == ItemDisplayContext.GUI || perspective == ItemDisplayContext.FIXED) {
            renderPassInfo.poseStack().scale(0.6f, 0.6f, 0.6f);
            renderPassInfo.poseStack().translate(0.0, -0.3, 0.0);
            renderPassInfo.poseStack().mulPose(Axis.XP.rotationDegrees(30f));
            renderPassInfo.poseStack().mulPose(Axis.YP.rotationDegrees(45f));
        } else if (perspective == ItemDisplayContext.GROUND) {
            // On the ground only the scale changes, to half size.
            renderPassInfo.poseStack().scale(0.5f, 0.5f, 0.5f);
        } else if (perspective == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                || perspective == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
            // First-person hands use a 0.75 scale lowered by 0.4; every other context, including
            // third person and a null perspective, gets 0.75 lowered by 0.3.
            renderPassInfo.poseStack().scale(0.75f, 0.75f, 0.75f);
            renderPassInfo.poseStack().translate(0.0, -0.4, 0.0);
        } else {
            // third person and all remaining contexts
            renderPassInfo.poseStack().scale(0.75f, 0.75f, 0.75f);
            renderPassInfo.poseStack().translate(0.0, -0.3, 0.0);
        }
    }
}
