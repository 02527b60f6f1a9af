// Stand-in: GeckoLib's AnimationController.
package com.geckolib.animation;

import com.geckolib.animation.object.*;
import java.util.*;
import java.util.function.*;

public class AnimationController<T> {
	public String name;
	Map<String, RawAnimation> triggerables = new HashMap<>();
	/**
	 * Ignores the transition ticks and the state handler, which GeckoLib uses.
	 */
	public AnimationController(String name, int transitionTicks, Function<Object, PlayState> stateHandler) { this.name = name; }
	public AnimationController<T> triggerableAnim(String name, RawAnimation animation) { triggerables.put(name, animation); return this; }
	public String trigger(String name) { return triggerables.get(name).animation; }
}
