/*
 * Mod entry point: its constructor hooks the item registry onto the mod event bus, so the mod's
 * items are registered during loading.
 */
package net.mcreator.timereversemod;

import net.mcreator.timereversemod.init.TimeReverseModModItems;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("time_reverse_mod")
public class TimeReverseModMod {
	public TimeReverseModMod() {
		TimeReverseModModItems.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
}
