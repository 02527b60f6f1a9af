// Stand-in: GeckoLib's GeckoLibUtil.
package com.geckolib.util;

import com.geckolib.animatable.*;
import com.geckolib.animatable.instance.*;

public class GeckoLibUtil {
	/**
	 * Always the base cache here; GeckoLib picks an instanced or singleton cache.
	 */
	public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) { return new AnimatableInstanceCache(animatable); }
}
