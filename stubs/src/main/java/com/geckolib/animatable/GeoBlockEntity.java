// Stand-in: GeckoLib's GeoBlockEntity.
package com.geckolib.animatable;

import net.minecraft.server.level.*;
import net.minecraft.world.level.block.entity.*;

public interface GeoBlockEntity extends GeoAnimatable {
	/**
	 * Server calls go straight to the client block entity here; GeckoLib sends a packet instead.
	 */
	default void triggerAnim(String controllerName, String animName) {
		BlockEntity be = (BlockEntity) this;
		if (be.getLevel() instanceof ServerLevel server) ((GeoBlockEntity) server.client.getBlockEntity(be.getBlockPos())).triggerAnim(controllerName, animName);
		else be.getLevel().events.add("animation " + controllerName + " plays " + getAnimatableInstanceCache().controllers().get(controllerName).trigger(animName));
	}
}
