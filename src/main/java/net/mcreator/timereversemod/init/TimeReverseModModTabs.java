/*
 * Handles creative tab building on the mod event bus: every tab raises the event, and the identity
 * check adds the stopwatch to just one vanilla tab, resolving the registered item at that moment.
 */
package net.mcreator.timereversemod.init;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TimeReverseModModTabs {
	@SubscribeEvent
	public static void buildTabContentsVanilla(CreativeModeTabEvent.BuildContents tabData) {
		if (tabData.getTab() == CreativeModeTabs.f_256869_) {
			tabData.m_246326_(TimeReverseModModItems.STOPWATCH.get());
		}
	}
}
