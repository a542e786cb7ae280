/*
 * Gives each ticking entity a ring buffer of recent states in its persistent data, driven by the
 * game rules czas and timeReverseMemory. While timeReverseMemory is at most czas, the entity's
 * position, health, food, saturation and air go into slot czasmoba, and czasmoba then steps
 * forward and wraps. While timeReverseMemory exceeds czas, czasmoba stays still and the state in
 * slot czasmoba - czas is written back onto the entity. WorldTimeProcedure raises czas by one each
 * overworld tick during a rewind, so the read slot moves one step back per tick until the two
 * rules are equal again.
 */
package net.mcreator.timereversemod.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.mcreator.timereversemod.init.TimeReverseModModGameRules;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Passes the ticking entity with the level it is in; the event object itself plays no part
		// in the logic below.
		execute(event, event.getEntity().f_19853_, event.getEntity());
	}

	/**
	 * Entry for callers without an event; since the event is never read, the result matches the
	 * tick handler.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Every value is read afresh from the rules and persistent data at each use, so a rule change
	 * takes effect on the very next tick.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity has no persistent data to read or write, so the call does nothing.
		if (entity == null)
			return;
		// Not rewinding: record the entity's state under the current tick index
		if (world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.TIMEREVERSEMEMORY) <= world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)) {
			// Each slot key is a field name plus czasmoba formatted with ##.##, so index 40.0
			// gives "X po czasie40"; whole-number indices never gain a decimal part, which keeps
			// record and rewind keys identical.
			entity.getPersistentData().m_128347_("X po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")), entity.m_20185_());
			entity.getPersistentData().m_128347_("Y po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")), entity.m_20186_());
			entity.getPersistentData().m_128347_("Z po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")), entity.m_20189_());
			// Entities without health store -1 here, and non-players store 0 for food and
			// saturation below, so every written slot holds all seven values.
			entity.getPersistentData().m_128347_("HP po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1));
			entity.getPersistentData().m_128347_("Food po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")),
					(entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0));
			entity.getPersistentData().m_128347_("Sat po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")), (entity instanceof Player _plr ? _plr.m_36324_().m_38722_() : 0));
			entity.getPersistentData().m_128347_("Ox po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")), entity.m_20146_());
			entity.getPersistentData().m_128379_("yesno", (false));
		} else {
			// Rewinding: restore the state recorded at index (czasmoba - czas), wrapping around when negative
			if (0 <= entity.getPersistentData().m_128459_("czasmoba") - world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)) {
				// A slot never written reads back 0 for X, Y and Z, since a missing double key
				// yields 0, so this check skips empty slots rather than moving the entity to the
				// origin; a state truly recorded at 0, 0, 0 is skipped too. With czasmoba 50 and
				// czas 10 this reads slot 40, and next tick, with czas 11, slot 39.
				if (entity.getPersistentData().m_128459_("X po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba") - world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))) != 0
						|| entity.getPersistentData().m_128459_("Y po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba") - world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))) != 0
						|| entity.getPersistentData().m_128459_("Z po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")
								- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))) != 0) {
					{
						// Moves the entity to the stored coordinates; rotation is not recorded, so
						// the current yaw and pitch stay as they are.
						Entity _ent = entity;
						_ent.m_6021_((entity.getPersistentData().m_128459_("X po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")
								- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))),
								(entity.getPersistentData().m_128459_("Y po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")
										- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))),
								(entity.getPersistentData().m_128459_("Z po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")
										- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))));
						// A server player is also repositioned through its network connection with
						// its current yaw and pitch, so the client receives the restored position
						// as well.
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("X po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")
									- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))),
									(entity.getPersistentData().m_128459_("Y po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")
											- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))),
									(entity.getPersistentData().m_128459_("Z po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")
											- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))),
									_ent.m_146908_(), _ent.m_146909_());
					}
					// Health is stored as a double and narrowed to float; a -1 recorded for a
					// non-living entity never reaches this call because it needs a LivingEntity.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_(((float) (entity.getPersistentData().m_128459_("HP po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")
								- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))))));
					// Food level is truncated to int and saturation below narrowed to float,
					// matching the types the food data takes; both are restored only for players.
					if (entity instanceof Player _player)
						_player.m_36324_().m_38705_(((int) (entity.getPersistentData().m_128459_("Food po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")
								- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))))));
					if (entity instanceof Player _player)
						_player.m_36324_()
								.m_38717_(((float) (entity.getPersistentData().m_128459_("Sat po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")
										- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))))));
					// Air supply is restored for every kind of entity, truncated back to int.
					entity.m_20301_(((int) (entity.getPersistentData().m_128459_("Ox po czasie" + new DecimalFormat("##.##").format(entity.getPersistentData().m_128459_("czasmoba")
							- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))))));
				}
			} else {
				// Negative indices wrap by the slot count, timeReverseMemory + 1. For example,
				// czasmoba 5 with czas 10 reads slot 196 of 201.
				double _slots = world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.TIMEREVERSEMEMORY) + 1;
				// Same restore sequence and empty-slot check as the branch above, but every key
				// uses the wrapped index _slots + czasmoba - czas.
				if (entity.getPersistentData().m_128459_("X po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba") - world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))) != 0
						|| entity.getPersistentData().m_128459_("Y po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba") - world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))) != 0
						|| entity.getPersistentData().m_128459_("Z po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba")
								- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))) != 0) {
					{
						Entity _ent = entity;
						_ent.m_6021_((entity.getPersistentData().m_128459_("X po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba")
								- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))),
								(entity.getPersistentData().m_128459_("Y po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba")
										- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))),
								(entity.getPersistentData().m_128459_("Z po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba")
										- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))));
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("X po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba")
									- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))),
									(entity.getPersistentData().m_128459_("Y po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba")
											- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))),
									(entity.getPersistentData().m_128459_("Z po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba")
											- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS)))),
									_ent.m_146908_(), _ent.m_146909_());
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_(((float) (entity.getPersistentData().m_128459_("HP po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba")
								- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))))));
					if (entity instanceof Player _player)
						_player.m_36324_().m_38705_(((int) (entity.getPersistentData().m_128459_("Food po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba")
								- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))))));
					if (entity instanceof Player _player)
						_player.m_36324_()
								.m_38717_(((float) (entity.getPersistentData().m_128459_("Sat po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba")
										- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))))));
					entity.m_20301_(((int) (entity.getPersistentData().m_128459_("Ox po czasie" + new DecimalFormat("##.##").format(_slots + entity.getPersistentData().m_128459_("czasmoba")
							- world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))))));
				}
				if (world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS) == (world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.TIMEREVERSEMEMORY) - 1)) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_(entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1);
				}
			}
			// Fall distance is cleared on each rewind tick, so the jumps between stored positions
			// do not add up to fall damage once the rewind ends.
			entity.f_19789_ = 0;
		}
		// Advance the recording index and wrap it once it passes the memory length
		if (world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.TIMEREVERSEMEMORY) <= world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.CZAS))
			entity.getPersistentData().m_128347_("czasmoba", 1 + entity.getPersistentData().m_128459_("czasmoba"));
		// With timeReverseMemory 200, czasmoba runs from 0 to 200 and resets to 0 on reaching 201,
		// giving the 201 slots the wrap above assumes; lowering the rule below the current index
		// also resets it to 0.
		if (world.m_6106_().m_5470_().m_46215_(TimeReverseModModGameRules.TIMEREVERSEMEMORY) < entity.getPersistentData().m_128459_("czasmoba"))
			entity.getPersistentData().m_128347_("czasmoba", 0);
	}
}
