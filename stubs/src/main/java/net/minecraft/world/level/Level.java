// Minecraft stand-in.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelData;

public class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
	private final LevelData levelData = new LevelData();
	private final MinecraftServer server;
	private final ResourceKey<Level> dimension;
	protected long dayTime;

	public Level(MinecraftServer server, ResourceKey<Level> dimension) { this.server = server; this.dimension = dimension; }
	public LevelData m_6106_() { return levelData; }
	/**
	 * Its own field, not the level data as in Minecraft.
	 */
	public long m_8044_() { return dayTime; }
	public MinecraftServer m_7654_() { return server; }
	public ResourceKey<Level> m_46472_() { return dimension; }
}
