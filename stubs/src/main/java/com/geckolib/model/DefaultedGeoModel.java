// Stand-in: GeckoLib's DefaultedGeoModel.
package com.geckolib.model;

import net.minecraft.resources.*;

public abstract class DefaultedGeoModel<T> {
	Identifier id;
	protected DefaultedGeoModel(Identifier id) { this.id = id; }
	protected abstract String subtype();
	public Identifier file(String folder, String suffix) { return Identifier.fromNamespaceAndPath(id.getNamespace(), folder + "/" + subtype() + "/" + id.getPath() + suffix); }
}
