// Stand-in: GeckoLib's DefaultedBlockGeoModel.
package com.geckolib.model;

public class DefaultedBlockGeoModel<T> extends DefaultedGeoModel<T> {
	public DefaultedBlockGeoModel(net.minecraft.resources.Identifier id) { super(id); }
	protected String subtype() { return "block"; }
}
