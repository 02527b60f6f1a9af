// Stand-in: GeckoLib's GeoRenderer.
package com.geckolib.renderer.base;

public interface GeoRenderer {}
