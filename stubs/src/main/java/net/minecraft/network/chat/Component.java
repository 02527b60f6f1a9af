// Stand-in: Minecraft's Component.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.resources.*;

public record Component(String text, boolean translate) {
	static final Map<String, String> LANGUAGE = new HashMap<>();
	static { loadLanguage("minecraft"); }
	public static void loadLanguage(String namespace) {
		Minecraft.json(Identifier.fromNamespaceAndPath(namespace, "lang/en_us.json")).entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
	}
	public static Component translatable(String key) { return new Component(key, true); }
	public static Component literal(String text) { return new Component(text, false); }
	/**
	 * Looks up only en_us entries loaded through loadLanguage, never the selected game language.
	 */
	public String getString() { return translate ? LANGUAGE.getOrDefault(text, text) : text; }
}
