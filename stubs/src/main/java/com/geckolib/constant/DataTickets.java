// Stand-in: GeckoLib's DataTickets.
package com.geckolib.constant;

public class DataTickets {
	/**
	 * A plain string here, not GeckoLib's typed DataTicket.
	 */
	public static final String ITEM_RENDER_PERSPECTIVE = "item_render_perspective";
}
