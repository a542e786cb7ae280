// Stand-in server: loads the mod as Forge does, then takes console commands.
package net.minecraft.server;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
	public final ServerLevel level = new ServerLevel(new MinecraftServer(), Level.f_46428_);
	public final ServerPlayer player = new ServerPlayer(level);
	public final LivingEntity mob = new LivingEntity(level);
	public final List<LivingEntity> entities = List.of(player, mob);

	public Main() {
		player.m_6021_(0, 64, 0);
		mob.m_6021_(3, 64, 3);
	}

	/**
	 * Here main runs typed commands against one level with a player and a mob, unlike Minecraft's
	 * Main, which starts a dedicated server.
	 */
	public static void main(String[] args) throws Exception {
		load();
		Main server = new Main();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");)
			try {
				server.run(line);
				System.out.println(server);
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
	}

	// Loads the mod, once; returns the Tools & Utilities entries
	public static List<ItemLike> load() throws Exception {
		ClassLoader loader = Main.class.getClassLoader();
		Path toml = Path.of(loader.getResource("META-INF/mods.toml").toURI()), root = toml.getParent().getParent();
		String modId = find(toml, "modId\\s*=\\s*\"(.+?)\"");
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (String file : (Iterable<String>) files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class"))::iterator)
				classes.add(Class.forName(file.replace(".class", "").replace(File.separatorChar, '.'), false, loader));
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
				type.getConstructor().newInstance();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				(type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(type.getName(), true, loader));
		modBus.post(new RegisterEvent());
		CreativeModeTabEvent.BuildContents tab = new CreativeModeTabEvent.BuildContents(CreativeModeTabs.f_256869_);
		modBus.post(tab);
		for (ItemLike entry : tab.entries)
			System.out.println("Tools & Utilities: " + ForgeRegistries.ITEMS.getKey((Item) entry));
		return tab.entries;
	}

	private static String find(Path file, String regex) throws Exception {
		Matcher matcher = Pattern.compile(regex).matcher(Files.readString(file));
		return matcher.find() ? matcher.group(1) : null;
	}

	/**
	 * Only tick, tp, hurt and /gamerule exist here, and tp and hurt always act on the one player.
	 * Minecraft parses commands through its command dispatcher.
	 */
	public void run(String line) {
		String[] words = line.split("\\s+");
		switch (words[0]) {
			case "/gamerule" -> {
				GameRules.IntegerValue rule = level.m_6106_().m_5470_().m_46170_(new GameRules.Key<GameRules.IntegerValue>(words[1]));
				if (words.length > 2)
					rule.m_151489_(Integer.parseInt(words[2]), level.m_7654_());
			}
			case "tick" -> {
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
					MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
					level.m_8615_(level.m_8044_() + 1);
					for (LivingEntity entity : entities)
						MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity));
					MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
				}
			}
			case "tp" -> player.m_6021_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
			case "hurt" -> player.m_21153_(player.m_21223_() - Float.parseFloat(words[1]));
			default -> throw new IllegalArgumentException("unknown command " + words[0]);
		}
	}

	public String toString() {
		String text = "day time " + level.m_8044_() + ", rules " + level.m_6106_().m_5470_() + "\nplayer food " + player.m_36324_().m_38702_() + ", saturation " + player.m_36324_().m_38722_();
		for (LivingEntity entity : entities)
			text += "\n" + (entity == player ? "player" : "mob") + " at " + entity.m_20185_() + " " + entity.m_20186_() + " " + entity.m_20189_() + ", health " + entity.m_21223_() + ", air " + entity.m_20146_();
		return text;
	}
}
