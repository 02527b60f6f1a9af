// Stand-in: NeoForge's RegisterEvent.
package net.neoforged.neoforge.registries;

public class RegisterEvent extends net.neoforged.bus.api.Event {
	net.minecraft.resources.ResourceKey<?> registryKey;
	public RegisterEvent(net.minecraft.resources.ResourceKey<?> registryKey) { this.registryKey = registryKey; }
}
