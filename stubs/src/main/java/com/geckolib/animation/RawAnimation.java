// Stand-in: GeckoLib's RawAnimation.
package com.geckolib.animation;

public class RawAnimation {
	String animation;
	public static RawAnimation begin() { return new RawAnimation(); }
	/**
	 * Keeps only the last name; GeckoLib queues each as a stage.
	 */
	public RawAnimation thenPlay(String animation) { this.animation = animation; return this; }
}
