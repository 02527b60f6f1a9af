/*
 * Block item for the table that renders as an animated GeckoLib model. It uses a lazily created
 * AlkafirsEnchantingTableItemRenderer and a single controller that plays nothing.
 */
package com.sydezo.enchantingtable;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.object.PlayState;
import com.geckolib.util.GeckoLibUtil;

import java.util.function.Consumer;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class AlkafirsEnchantingTableBlockItem extends BlockItem implements GeoItem {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AlkafirsEnchantingTableBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
        // Registers the item with GeckoLib so animation state can be synced per stack to clients.
        GeoItem.registerSyncedAnimatable(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The one controller returns STOP and has no triggerable animations, so the model stays in
        // its default pose.
        controllers.add(new AnimationController<>("item", 0, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private AlkafirsEnchantingTableItemRenderer renderer;

            @Override
            public AlkafirsEnchantingTableItemRenderer getGeoItemRenderer() {
                // The renderer is built on first use and reused for every later render.
                if (this.renderer == null)
                    this.renderer = new AlkafirsEnchantingTableItemRenderer();
                return this.renderer;
            }
        });
    }
}
