/*
 * Creates the deferred item register for the time_reverse_mod namespace with one entry, stopwatch;
 * the supplier builds a new StopwatchItem only when Forge processes the register, and STOPWATCH
 * resolves to that item afterwards.
 */
package net.mcreator.timereversemod.init;

import net.mcreator.timereversemod.item.StopwatchItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TimeReverseModModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "time_reverse_mod");
	public static final RegistryObject<Item> STOPWATCH = REGISTRY.register("stopwatch", () -> new StopwatchItem());
}
