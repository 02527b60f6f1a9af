// Stand-in: NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
	List<ConfigValue<?>> values = new ArrayList<>();
	public void load(Config config) { values.forEach(v -> v.load(config)); }

	public static class Builder {
		ModConfigSpec spec = new ModConfigSpec();
		List<String> path = new ArrayList<>();
		/**
		 * Comments are discarded here; NeoForge writes them into the config file.
		 */
		public Builder comment(String... comment) { return this; }
		public void push(String section) { path.add(section); }
		public void pop() { path.remove(path.size() - 1); }
		public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(), name, defaultValue, v -> v instanceof Boolean); }
		public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(), name, defaultValue, v -> v instanceof Integer i && i >= min && i <= max); }
		public ModConfigSpec build() { return spec; }
		<T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Predicate<Object> valid) {
			value.path = String.join(".", path) + "." + name;
			value.value = value.defaultValue = defaultValue;
			value.valid = valid;
			spec.values.add(value);
			return value;
		}
	}

	public static class ConfigValue<T> {
		String path;
		T value, defaultValue;
		Predicate<Object> valid;
		public T get() { return value; }
		/**
		 * An invalid or missing value falls back to the default; NeoForge also writes the
		 * correction back.
		 */
		void load(Config config) { value = valid.test(config.get(path)) ? config.get(path) : defaultValue; }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {}
	public static class IntValue extends ConfigValue<Integer> {}
}
