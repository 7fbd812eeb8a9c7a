// Stand-in for Forge's mod loader: loads the mod as the game does, and builds and renders client copies of its entities.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	public static final Level CLIENT_LEVEL = new Level(true, Level.f_46428_);
	private static boolean loaded;

	/** Loads the mod once: its @Mod class, its event subscribers for this side, then the loading events. */
	public static synchronized void load(Dist dist) throws Exception {
		if (loaded)
			return;
		loaded = true;
		ClassLoader loader = ModLoader.class.getClassLoader();
		URL modsToml = loader.getResource("META-INF/mods.toml");
		Path tomlPath = Path.of(modsToml.toURI()), root = tomlPath.getParent().getParent();
		String modId = Files.readAllLines(tomlPath).stream().filter(line -> line.trim().startsWith("modId")).findFirst().orElseThrow()
				.replaceAll(".*\"(.*)\".*", "$1");
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
				if (!name.startsWith("net.minecraft"))
					classes.add(Class.forName(name, false, loader));
			}
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
				.orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
		modClass.getConstructor().newInstance();
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && List.of(subscriber.value()).contains(dist))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		for (ForgeRegistries.Registry<?> registry : ForgeRegistries.ALL)
			modBus.post(new RegisterEvent(registry));
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		modBus.post(setup);
		// Queued setup work runs at once, on this thread; Forge dispatches the event in parallel
		// and runs queued work later on the main thread.
		setup.work.forEach(Runnable::run);
		modBus.post(new EntityAttributeCreationEvent());
		if (dist == Dist.CLIENT)
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
	}

	/** Builds the client copy of an entity from its spawn packet and tells its renderer's texture, found or missing. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static String render(Entity entity) {
		PlayMessages.SpawnEntity packet = (PlayMessages.SpawnEntity) entity.m_5654_();
		Entity copy = packet.entity.getType().clientFactory.apply(packet, CLIENT_LEVEL);
		CLIENT_LEVEL.m_7967_(copy);
		HumanoidMobRenderer renderer = EntityRenderersEvent.RegisterRenderers.RENDERERS.get(copy.getType()).create(new EntityRendererProvider.Context());
		ResourceLocation texture = renderer.m_5478_((Mob) copy);
		boolean found = ModLoader.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
		return texture + (found ? " (found)" : " (missing)");
	}
}
