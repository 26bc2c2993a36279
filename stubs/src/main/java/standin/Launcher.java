// Stand-in for Forge's mod loader and the game's start: loads the mod as Forge does, fires its setup events, starts a world.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.client.Minecraft;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.RegisterEvent;
import top.theillusivec4.curios.api.CuriosApi;

public final class Launcher {
    /** A mod as loaded: its id, main class and instance, loading context (with its mod bus) and config files read. */
    public record LoadedMod(String modId, Object instance, FMLJavaModLoadingContext context, List<Path> configFiles) {
        public IEventBus modBus() {
            return context.getModEventBus();
        }
    }

    /** A started world: the server with its level, the client's level, the server's player and the client's. */
    public record World(MinecraftServer server, ServerLevel serverLevel, Level clientLevel, ServerPlayer player,
                        Player clientPlayer) {}

    private static final List<LoadedMod> MODS = new ArrayList<>();
    private static final String CURIO_ENTITIES = "data/[^/]+/curios/entities/[^/]+\\.json";

    private Launcher() {}

    /** The mods loaded in this process (the game loads its mods once). */
    public static List<LoadedMod> mods() {
        return Collections.unmodifiableList(MODS);
    }

    /**
     * The start command: loads the mods with the working folder as game folder, starts a world with the seed given
     * as the first argument (else a random one) and prints what was loaded. "data <folder>" runs DataRun instead.
     */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("data")) {
            DataRun.main(java.util.Arrays.copyOfRange(args, 1, args.length));
            return;
        }
        long seed = args.length > 0 ? Long.parseLong(args[0]) : new Random().nextLong();
        List<LoadedMod> mods = loadMods(Path.of("").toAbsolutePath());
        startWorld(seed);
        for (LoadedMod mod : mods) {
            String ns = mod.modId();
            System.out.println("Loaded " + ns + " (" + mod.instance().getClass().getName() + ")");
            count("items", BuiltInRegistries.f_257033_, ns);
            count("blocks", BuiltInRegistries.BLOCK, ns);
            count("block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE, ns);
            count("menu types", BuiltInRegistries.MENU, ns);
            count("creative tabs", BuiltInRegistries.CREATIVE_MODE_TAB, ns);
            count("loot function types", BuiltInRegistries.LOOT_FUNCTION_TYPE, ns);
            System.out.println("  channels: " + NetworkRegistry.CHANNELS.keySet());
            System.out.println("  listeners: " + ((EventBus) mod.modBus()).listenerCount() + " on the mod bus, "
                    + ((EventBus) MinecraftForge.EVENT_BUS).listenerCount() + " on the Forge bus");
            System.out.println("  config read: " + mod.configFiles());
            String pkg = mod.instance().getClass().getPackageName();
            System.out.println("  rune recipes: " + call(pkg + ".recipe.ModRecipes", "getTotalRecipeCount", true)
                    + ", custom ones: " + ((Map<?, ?>) call(pkg + ".recipe.ModRecipes", "getCustomRecipes")).keySet());
            Object clientData = call(pkg + ".util.ClientWorldData", "getInstance");
            System.out.println("World seed " + seed + "; seed that reached the client: "
                    + clientData.getClass().getMethod("getSeed").invoke(clientData));
        }
    }

    private static void count(String what, MappedRegistry<?> registry, String namespace) {
        long own = registry.getKeys().stream().filter(id -> id.m_135827_().equals(namespace)).count();
        System.out.println("  " + what + ": " + own + " (" + registry.getKeys().size() + " registered in all)");
    }

    /** A public static method of a mod class with boolean or no arguments, called by name. */
    private static Object call(String className, String method, Object... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, boolean.class);
        return Class.forName(className, true, Thread.currentThread().getContextClassLoader()).getMethod(method, types).invoke(null, args);
    }

    /** Loads the mods (once per process) from gameDir, then starts a world with the seed. */
    public static World boot(Path gameDir, long seed) throws Exception {
        loadMods(gameDir);
        return startWorld(seed);
    }

    /**
     * A new world: a server and its level with the seed, the client's level and the Minecraft instance pointing at
     * it, a server player linked to the client by a connection, and the client's player; then the player logs in.
     */
    public static World startWorld(long seed) {
        MinecraftServer server = new MinecraftServer(seed);
        ServerLevel serverLevel = new ServerLevel(server);
        ServerPlayer player = new ServerPlayer(serverLevel, "Player");
        Level clientLevel = new Level(true);
        Player clientPlayer = new Player(clientLevel, "Player") {};
        Connection connection = new Connection();
        new ServerGamePacketListenerImpl(connection, player);
        server.getPlayers().add(player);
        serverLevel.m_7967_(player);
        clientLevel.m_7967_(clientPlayer);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = clientLevel;
        mc.f_91074_ = clientPlayer;
        mc.connection = connection;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return new World(server, serverLevel, clientLevel, player, clientPlayer);
    }

    /**
     * Loads every mod on the class path as Forge does, once per process (a later call returns the same mods):
     * construct, register subscribers, read the Curios slot types of entities from data/<namespace>/curios/entities,
     * registry events, configs from gameDir/config, setup events.
     */
    public static synchronized List<LoadedMod> loadMods(Path gameDir) throws Exception {
        if (!MODS.isEmpty()) return mods();
        FMLPaths.setGameDir(gameDir);
        Bootstrap.m_135870_();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Set<Path> roots = new LinkedHashSet<>();
        List<Config> modFiles = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            try (InputStream in = url.openStream()) {
                modFiles.add(new TomlParser().parse(in));
            }
            String path = url.toString();
            roots.add(path.startsWith("jar:")
                    ? Path.of(URI.create(path.substring(4, path.indexOf("!/"))))
                    : Path.of(url.toURI()).getParent().getParent());
        }
        for (URL dir : Collections.list(loader.getResources(""))) {
            if (dir.getProtocol().equals("file")) roots.add(Path.of(dir.toURI()));
        }
        Map<String, byte[]> files = read(roots);
        List<Class<?>> annotated = scan(files, loader);
        files.forEach((name, bytes) -> {
            if (name.matches(CURIO_ENTITIES)) CuriosApi.addEntitySlots(new String(bytes, StandardCharsets.UTF_8));
        });

        for (Config modFile : modFiles) {
            for (Config mod : modFile.<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                Class<?> main = annotated.stream()
                        .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                        .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
                FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
                ModLoadingContext.setActive(context);
                Object instance = main.getDeclaredConstructor().newInstance();
                for (Class<?> c : annotated) {
                    Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId))
                            || !List.of(sub.value()).contains(FMLEnvironment.dist)) continue;
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
                }
                MODS.add(new LoadedMod(modId, instance, context, new ArrayList<>()));
            }
            List<Config> mixins = modFile.getOrElse("mixins", List.of());
            for (Config mixin : mixins) Mixins.load(mixin.get("config"), loader);
        }
        ModLoadingContext.setActive(null);

        for (MappedRegistry<?> registry : BuiltInRegistries.all()) fire(() -> new RegisterEvent(registry));
        for (LoadedMod mod : MODS) {
            for (ModConfig config : mod.context().getConfigs()) mod.configFiles().add(config.load(FMLPaths.CONFIGDIR.get()));
        }
        fire(FMLCommonSetupEvent::new);
        if (FMLEnvironment.dist == net.minecraftforge.api.distmarker.Dist.CLIENT) {
            Minecraft mc = Minecraft.m_91087_();
            fire(FMLClientSetupEvent::new);
            fire(() -> new RegisterColorHandlersEvent.Item(mc.itemColors));
            fire(() -> new EntityRenderersEvent.RegisterLayerDefinitions(mc.m_167973_()));
            mc.m_167973_().reload();
            fire(() -> new EntityRenderersEvent.AddLayers(mc.m_167973_()));
            fire(() -> new RegisterClientReloadListenersEvent(mc.reloadListeners));
        }
        fire(FMLLoadCompleteEvent::new);
        return mods();
    }

    /** Posts a new event on each mod's bus, then runs the work the listeners enqueued. */
    private static void fire(Supplier<? extends Event> events) {
        for (LoadedMod mod : MODS) {
            Event event = events.get();
            mod.modBus().post(event);
            if (event instanceof ParallelDispatchEvent setup) setup.runEnqueuedWork();
        }
    }

    /** The class files and Curios entity files under the roots, by their path in the root; the first root's copy wins. */
    private static Map<String, byte[]> read(Set<Path> roots) throws IOException {
        Map<String, byte[]> files = new TreeMap<>();
        for (Path root : roots) {
            if (Files.isDirectory(root)) {
                try (Stream<Path> walk = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                        String name = root.relativize(file).toString().replace(File.separatorChar, '/');
                        if (wanted(name)) files.putIfAbsent(name, Files.readAllBytes(file));
                    }
                }
            } else if (Files.isRegularFile(root)) {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (!wanted(entry.getName())) continue;
                        try (InputStream in = jar.getInputStream(entry)) {
                            files.putIfAbsent(entry.getName(), in.readAllBytes());
                        }
                    }
                }
            }
        }
        return files;
    }

    private static boolean wanted(String name) {
        return name.endsWith(".class") || name.matches(CURIO_ENTITIES);
    }

    /** The classes among the files that carry a Forge mod annotation (found in the class bytes, then loaded). */
    private static List<Class<?>> scan(Map<String, byte[]> files, ClassLoader loader) throws ClassNotFoundException {
        List<Class<?>> annotated = new ArrayList<>();
        for (Map.Entry<String, byte[]> entry : files.entrySet()) {
            if (!entry.getKey().endsWith(".class") || !new String(entry.getValue(), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) continue;
            String name = entry.getKey().substring(0, entry.getKey().length() - ".class".length()).replace('/', '.');
            Class<?> c = Class.forName(name, false, loader);
            if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class)) annotated.add(c);
        }
        return annotated;
    }
}
