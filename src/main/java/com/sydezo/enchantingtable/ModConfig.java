/*
 * Builds the mod's config spec in a static initializer under an "enchanting" section. It exposes
 * two values: whether extended maximum levels from enchanted books apply, which the screen and the
 * server handler both read, and a maximum sacrifice discount.
 */
package com.sydezo.enchantingtable;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {

	public static final ModConfigSpec SPEC;

	public static final ModConfigSpec.BooleanValue USE_EXTENDED_LEVELS;
	public static final ModConfigSpec.IntValue MAX_SACRIFICE_DISCOUNT;

	static {
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

		builder.comment("Enchanting Table Settings");
		builder.push("enchanting");

		USE_EXTENDED_LEVELS = builder
				.comment("Use extended enchantment levels from modded enchanted books (e.g. Power IX).",
						"If false, only vanilla max levels will be shown.")
				.define("useExtendedLevels", true);

		// Only the 0–100 range is enforced here; the rounding to multiples of 25 is not done in
		// this builder.
		MAX_SACRIFICE_DISCOUNT = builder
				.comment("Maximum XP discount percentage from mob sacrifices.",
						"Each hostile mob sacrificed gives 1%, Wither gives 10%.",
						"Value will be rounded up to nearest 25 (0, 25, 50, 75, or 100).")
				.defineInRange("maxSacrificeDiscount", 100, 0, 100);

		builder.pop();

		SPEC = builder.build();
	}
}
