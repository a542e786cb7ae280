/*
 * JUnit tests that load the mod into the stub server once, drive it with console-style commands,
 * and then check the recorded slots, the rewind replay, index wrapping and the synced world
 * variables. Each test builds its own Main, so the level, the player at 0, 64, 0 and the mob at 3,
 * 64, 3 start fresh. WorldVariables.clientSide is static and is shared between tests.
 */
package net.mcreator.timereversemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.timereversemod.item.StopwatchItem;
import net.mcreator.timereversemod.network.TimeReverseModModVariables.WorldVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

class TimeReverseModModTest {
	static List<ItemLike> tab;
	Main server = new Main();
	CompoundTag data = server.player.getPersistentData();

	@BeforeAll
	static void loadMod() throws Exception {
		tab = Main.load();
	}

	int rule(String name) {
		return server.level.m_6106_().m_5470_().m_46215_(new GameRules.Key<GameRules.IntegerValue>(name));
	}

	void run(String... lines) {
		for (String line : lines)
			server.run(line);
	}

	static void assertState(LivingEntity entity, double... state) {
		assertArrayEquals(state, new double[] {entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_21223_(), entity.f_19789_});
	}

	@Test
	void loadingRegistersStopwatchInToolsTabAndRules() {
		Item stopwatch = ForgeRegistries.ITEMS.getValue(new ResourceLocation("time_reverse_mod", "stopwatch"));
		assertInstanceOf(StopwatchItem.class, stopwatch);
		assertEquals(List.of(stopwatch), tab);
		assertEquals(List.of(200, 200), List.of(rule("czas"), rule("timeReverseMemory")));
	}

	@Test
	void ticksRecordEachEntityAndIndexWrapsAfter201() {
		// The first tick writes slot 0 with health 20 - 5 = 15. The second tick writes slot 1,
		// which leaves the index at 2.
		run("tp 1 2 3", "hurt 5", "tick", "tp 4 5 6", "tick");
		assertEquals(List.of(1.0, 2.0, 3.0, 15.0, 20.0, 5.0, 300.0), Stream.of("X", "Y", "Z", "HP", "Food", "Sat", "Ox").map(field -> data.m_128459_(field + " po czasie0")).toList());
		assertEquals(List.of(4.0, 2.0), List.of(data.m_128459_("X po czasie1"), data.m_128459_("czasmoba")));
		assertEquals(3, server.mob.getPersistentData().m_128459_("X po czasie1"));
		// 2 + 199 = 201 exceeds the memory of 200, so the index wraps back to 0.
		run("tick 199");
		assertEquals(0, data.m_128459_("czasmoba"));
	}

	@Test
	void rewindWalksBackThroughRecordedTicksThenRecordingGoesOn() {
		run("tick", "tp 5 70 -3", "hurt 4");
		server.player.m_36324_().m_38705_(12);
		server.player.m_20301_(100);
		// The three ticks fill slots 0, 1 and 2 and leave the index at 3. With czas 1, the next
		// tick reads slot 3 - 1 = 2.
		run("tick", "tp 9 72 1", "hurt 6", "tick", "/gamerule czas 1", "tick");
		assertState(server.player, 9, 72, 1, 10, 0);
		// Day time rose to 4 during the tick, and the END handler wound it back by 2 while raising
		// czas to 2.
		assertEquals(List.of(2, 2L), List.of(rule("czas"), server.level.m_8044_()));
		run("tick");
		// Index 3 minus czas 2 reads slot 1, which also restores food 12 and air 100.
		assertState(server.player, 5, 70, -3, 16, 0);
		assertEquals(List.of(12, 100), List.of(server.player.m_36324_().m_38702_(), server.player.m_20146_()));
		run("tick");
		assertState(server.player, 0, 64, 0, 20, 0);
		// one tick further back is slot 200, never written: nothing moves, but the fall is cleared
		run("tp 1 1 1");
		server.player.f_19789_ = 3;
		// 3 - 4 = -1 wraps to slot 200, which was never written, so only the fall distance is
		// cleared.
		run("tick");
		assertState(server.player, 1, 1, 1, 20, 0);
		// 195 more ticks bring czas to 200 and end the rewind. The index stayed at 3 throughout,
		// so recording resumes in slot 3.
		run("tick 195", "tp 7 7 7", "tick");
		assertEquals(200, rule("czas"));
		assertEquals(7, data.m_128459_("X po czasie3"));
	}

	@Test
	void worldVariablesHoldBothRulesOnServerAndClientAndSurviveSave() {
		// Memory 150 is below czas 200, so nothing rewinds, but the END handler still copies both
		// rules into the world variables.
		run("/gamerule timeReverseMemory 150", "tick");
		WorldVariables vars = WorldVariables.get(server.level);
		assertNotSame(vars, WorldVariables.clientSide);
		// The server copy, the client copy set by the synced packet, and a save-then-load round
		// trip must all hold 200 and 150.
		for (WorldVariables copy : List.of(vars, WorldVariables.clientSide, WorldVariables.load(vars.m_7176_(new CompoundTag()))))
			assertEquals(List.of(200.0, 150.0), List.of(copy.czass, copy.MemoryG));
	}

	@Test
	void negativeIndexReadsTheSlot201FurtherOn() {
		// Slot 196 gets this position and health 13. Ten ticks take the index from 196 to 201,
		// wrap it to 0, and carry it on to 5.
		run("tick 196", "tp 8 65 8", "hurt 7", "tick 10");
		assertEquals(5, data.m_128459_("czasmoba"));
		// 5 - 10 = -5, plus 201 slots, reads slot 196.
		run("/gamerule czas 10", "tick");
		assertState(server.player, 8, 65, 8, 13, 0);
	}
}
