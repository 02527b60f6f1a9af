// Stand-in: GeckoLib's GeoItem.
package com.geckolib.animatable;

public interface GeoItem extends GeoAnimatable {
	/**
	 * Does nothing here; GeckoLib registers the item for synced animations.
	 */
	static void registerSyncedAnimatable(GeoAnimatable animatable) {}
	void createGeoRenderer(java.util.function.Consumer<com.geckolib.animatable.client.GeoRenderProvider> consumer);
}
