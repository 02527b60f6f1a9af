// Stand-in: GeckoLib's AnimatableInstanceCache.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.*;
import com.geckolib.animatable.manager.*;
import com.geckolib.animation.*;
import java.util.*;

public class AnimatableInstanceCache {
	GeoAnimatable animatable;
	AnimatableManager.ControllerRegistrar controllers;
	public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }
	public Map<String, AnimationController<?>> controllers() {
		if (controllers == null) animatable.registerControllers(controllers = new AnimatableManager.ControllerRegistrar());
		return controllers.controllers;
	}
}
