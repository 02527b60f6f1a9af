// Stand-in: GeckoLib's GeoAnimatable.
package com.geckolib.animatable;

import com.geckolib.animatable.instance.*;
import com.geckolib.animatable.manager.*;

public interface GeoAnimatable {
	void registerControllers(AnimatableManager.ControllerRegistrar controllers);
	AnimatableInstanceCache getAnimatableInstanceCache();
}
