// Stand-in: GeckoLib's GeoRenderProvider.
package com.geckolib.animatable.client;

public interface GeoRenderProvider {
	com.geckolib.renderer.GeoItemRenderer<?> getGeoItemRenderer();
}
