/*
 * Registers two integer game rules, each defaulting to 200, that the tick procedures read: while
 * timeReverseMemory exceeds czas entities rewind, otherwise they record.
 */
package net.mcreator.timereversemod.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TimeReverseModModGameRules {
	public static final GameRules.Key<GameRules.IntegerValue> CZAS = GameRules.m_46189_("czas", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(200));
	public static final GameRules.Key<GameRules.IntegerValue> TIMEREVERSEMEMORY = GameRules.m_46189_("timeReverseMemory", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(200));
}
