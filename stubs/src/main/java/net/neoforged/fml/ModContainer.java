// Stand-in: NeoForge's ModContainer.
package net.neoforged.fml;

import com.electronwill.nightconfig.toml.*;
import java.nio.file.*;
import net.minecraft.network.chat.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
	String modId;
	Path gameDir;
	public ModContainer(String modId, Path gameDir) {
		this.modId = modId;
		this.gameDir = gameDir;
		Component.loadLanguage(modId);
	}
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		Path file = gameDir.resolve("config/" + modId + "-" + type.name().toLowerCase() + ".toml");
		// Loads at once and never writes a missing file, unlike NeoForge.
		if (Files.exists(file)) spec.load(new TomlParser().parse(file, (path, config) -> false));
	}
}
