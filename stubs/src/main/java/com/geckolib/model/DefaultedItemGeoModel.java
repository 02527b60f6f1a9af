// Stand-in: GeckoLib's DefaultedItemGeoModel.
package com.geckolib.model;

public class DefaultedItemGeoModel<T> extends DefaultedGeoModel<T> {
	public DefaultedItemGeoModel(net.minecraft.resources.Identifier id) { super(id); }
	protected String subtype() { return "item"; }
}
