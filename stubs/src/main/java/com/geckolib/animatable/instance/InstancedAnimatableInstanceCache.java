// Stand-in: GeckoLib's InstancedAnimatableInstanceCache.
package com.geckolib.animatable.instance;

public class InstancedAnimatableInstanceCache extends AnimatableInstanceCache {
	public InstancedAnimatableInstanceCache(com.geckolib.animatable.GeoAnimatable animatable) { super(animatable); }
}
