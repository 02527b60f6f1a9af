// Stand-in: Minecraft's MenuType.
package net.minecraft.world.inventory;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.common.extensions.*;

public record MenuType<T extends AbstractContainerMenu>(IMenuTypeExtension.IContainerFactory<T> factory) {
	public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf data) { return factory.create(containerId, inventory, data); }
}
