// Stand-in: NeoForge's RegisterPayloadHandlersEvent.
package net.neoforged.neoforge.network.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.handling.*;

public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {
	public Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, IPayloadContext>> handlers = new HashMap<>();
	/**
	 * Version is ignored; returns the event itself rather than a separate registrar.
	 */
	public RegisterPayloadHandlersEvent registrar(String version) { return this; }
	public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		handlers.put(type, (payload, context) -> {
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
			codec.encode(buf, (T) payload);
			handler.accept(codec.decode(buf), context);
		});
	}
}
