/*
 * Keeps two world-wide numbers, czass and MemoryG, as level saved data on the server and mirrors
 * them to clients over one network channel. On a server level, get returns the copy stored for
 * that level. Anywhere else it returns the single client copy, which incoming packets replace.
 * syncData marks the server copy for saving and sends the whole object to the players in that
 * dimension, where the handler registered in the static block installs it. Each field is written
 * to NBT and to the packet in the order it is read back.
 */
package net.mcreator.timereversemod.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TimeReverseModModVariables {
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("time_reverse_mod", "time_reverse_mod"), () -> "1", "1"::equals, "1"::equals);

	static {
		// Message id 0. The encoder writes czass and then MemoryG as two doubles, 16 bytes in all.
		// The decoder must read them in the same order, or the two values swap.
		PACKET_HANDLER.registerMessage(0, WorldVariables.class, (message, buffer) -> {
			buffer.writeDouble(message.czass);
			buffer.writeDouble(message.MemoryG);
		}, buffer -> {
			WorldVariables message = new WorldVariables();
			message.czass = buffer.readDouble();
			message.MemoryG = buffer.readDouble();
			return message;
		}, (message, contextSupplier) -> {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> WorldVariables.clientSide = message);
			context.setPacketHandled(true);
		});
	}

	public static class WorldVariables extends SavedData {
		/**
		 * Returned by get for any level that is not a ServerLevel, and holds 0 and 0 until a
		 * packet arrives.
		 */
		public static WorldVariables clientSide = new WorldVariables();
		public double czass;
		public double MemoryG;

		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.czass = tag.m_128459_("czass");
			data.MemoryG = tag.m_128459_("MemoryG");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("czass", czass);
			nbt.m_128347_("MemoryG", MemoryG);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
			// Only a server level sends, and it sends to the players in its own dimension. On a
			// client the call just marks the copy.
			if (world instanceof ServerLevel level)
				PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), this);
		}

		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.m_8895_().m_164861_(WorldVariables::load, WorldVariables::new, "time_reverse_mod_worldvars");
			return clientSide;
		}
	}
}
