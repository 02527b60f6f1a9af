// Stand-in: GeckoLib's GeoRenderState.
package com.geckolib.renderer.base;

public class GeoRenderState {
	java.util.Map<String, Object> data = new java.util.HashMap<>();
	public void addGeckolibData(String ticket, Object value) { data.put(ticket, value); }
	public <D> D getGeckolibData(String ticket) { return (D) data.get(ticket); }
}
