// Stand-in: GeckoLib's AnimatableManager.
package com.geckolib.animatable.manager;

import com.geckolib.animation.*;
import java.util.*;

public class AnimatableManager {
	public static class ControllerRegistrar {
		public Map<String, AnimationController<?>> controllers = new HashMap<>();
		public void add(AnimationController<?> controller) { controllers.put(controller.name, controller); }
	}
}
