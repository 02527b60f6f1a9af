/*
 * Renders the table block entity with GeckoLib using AlkafirsEnchantingTableModel and adds a
 * PortalBoneLayer render layer on top of the base model.
 */
package com.sydezo.enchantingtable;

import com.geckolib.renderer.GeoBlockRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

public class AlkafirsEnchantingTableRenderer extends GeoBlockRenderer<AlkafirsEnchantingTableBlockEntity, BlockEntityRenderState> {

    public AlkafirsEnchantingTableRenderer(BlockEntityRendererProvider.Context context) {
        super(context, new AlkafirsEnchantingTableModel());
        withRenderLayer(new PortalBoneLayer(this));
    }
}
