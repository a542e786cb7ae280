// Minecraft stand-in: each instance holds its own values, made from the registered defaults.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	private static final Map<Key<?>, Supplier<?>> DEFAULTS = new LinkedHashMap<>();
	private final Map<Key<?>, Object> values = new LinkedHashMap<>();
	public static final Key<BooleanValue> f_46140_ = m_46189_("doDaylightCycle", Category.UPDATES, () -> new BooleanValue(true));

	public GameRules() { DEFAULTS.forEach((key, type) -> values.put(key, type.get())); }
	public static <T> Key<T> m_46189_(String name, Category category, Supplier<T> type) { Key<T> key = new Key<>(name); DEFAULTS.put(key, type); return key; }
	public <T> T m_46170_(Key<T> key) { return (T) values.get(key); }
	public int m_46215_(Key<IntegerValue> key) { return m_46170_(key).value; }
	public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).value(); }
	public String toString() { return values.toString(); }

	public record Key<T>(String name) {
		public String toString() { return name; }
	}

	public enum Category { MOBS, PLAYER, UPDATES }

	public record BooleanValue(boolean value) {}

	public static class IntegerValue {
		private int value;

		private IntegerValue(int value) { this.value = value; }
		public static Supplier<IntegerValue> m_46312_(int value) { return () -> new IntegerValue(value); }
		/**
		 * The server argument is ignored here; in Minecraft, setting an integer rule also calls
		 * the rule's change callback with that server.
		 */
		public void m_151489_(int value, MinecraftServer server) { this.value = value; }
		public String toString() { return "" + value; }
	}
}
