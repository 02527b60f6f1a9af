// Stand-in: Minecraft's ServerboundCustomPayloadPacket.
package net.minecraft.network.protocol.common;

public record ServerboundCustomPayloadPacket(net.minecraft.network.protocol.common.custom.CustomPacketPayload payload) {}
