package net.mcreator.timereversemod.procedures;

import javax.annotation.Nullable;

import net.mcreator.timereversemod.init.TimeReverseModModGameRules;
import net.mcreator.timereversemod.network.TimeReverseModModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This drives the rewind clock. Each overworld tick while timeReverseMemory exceeds czas raises czas
 * by one, so the rewind stops once the two are equal.
 */
@Mod.EventBusSubscriber
public class WorldTimeProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		// Only the END phase is handled, so each level tick counts once.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.level);
		}
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		// While rewinding, step the rewind counter forward and the day time back by one tick
		// Only the overworld does so, as all dimensions share these rules.
		if (world instanceof Level _lvl && _lvl.m_46472_() == Level.f_46428_ && world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.TIMEREVERSEMEMORY) > world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)) {
			world.m_6106_().m_5470_().m_46170_(TimeReverseModModGameRules.CZAS).m_151489_(world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS) + 1, world.m_7654_());
			// Day time is wound back only on a server level, one tick per rewound tick.
			if (world instanceof ServerLevel _level)
				_level.m_8615_((int) (world.m_8044_() - (world.m_6106_().m_5470_().m_46207_(GameRules.f_46140_) ? 2 : 1)));
		}
		// Both rule values are copied into world variables and synced every tick, whether or not a
		// rewind is running.
		TimeReverseModModVariables.WorldVariables.get(world).czass = world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS);
		TimeReverseModModVariables.WorldVariables.get(world).syncData(world);
		TimeReverseModModVariables.WorldVariables.get(world).MemoryG = world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.TIMEREVERSEMEMORY);
		TimeReverseModModVariables.WorldVariables.get(world).syncData(world);
	}
}
