// Forge stand-in.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>();

	/**
	 * Ignores the input; the target holds nothing.
	 */
	public PacketTarget with(Supplier<T> input) { return new PacketTarget(); }

	public static class PacketTarget {}
}
