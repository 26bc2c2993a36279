// Stand-in for the Mixin runtime: runs the @Inject(at = @At("HEAD")) handlers of a mod's mixins when a stand-in method starts.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Mixins {
    private record Handler(Class<?> target, String method, Method handler, boolean cancellable) {}

    private static final List<Handler> HANDLERS = new ArrayList<>();
    private static final Set<String> CONFIGS = new HashSet<>();

    private Mixins() {}

    /**
     * Reads a mixin config (a resource: package, mixins, client/server) and keeps the HEAD injectors of its mixins.
     * An injector that must apply (its require, else the config's injectors.defaultRequire) and names a method
     * the target class does not declare, by its runtime name, fails the load.
     */
    public static void load(String configResource, ClassLoader loader) throws IOException, ClassNotFoundException {
        if (!CONFIGS.add(configResource)) return;
        JsonObject config;
        try (InputStream in = loader.getResourceAsStream(configResource)) {
            if (in == null) throw new IOException("Mixin config not found: " + configResource);
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String pkg = config.get("package").getAsString();
        JsonObject injectors = config.has("injectors") ? config.getAsJsonObject("injectors") : new JsonObject();
        int defaultRequire = injectors.has("defaultRequire") ? injectors.get("defaultRequire").getAsInt() : 0;
        for (String side : List.of("mixins", FMLEnvironment.dist == Dist.CLIENT ? "client" : "server")) {
            if (!config.has(side)) continue;
            for (JsonElement name : config.getAsJsonArray(side)) {
                Class<?> mixin = Class.forName(pkg + "." + name.getAsString(), true, loader);
                for (Class<?> target : targets(mixin, loader)) {
                    for (Method m : mixin.getDeclaredMethods()) {
                        Inject inject = m.getAnnotation(Inject.class);
                        if (inject == null) continue;
                        for (At at : inject.at()) {
                            // Other injection points are ignored here, unlike the Mixin runtime,
                            // which also injects at RETURN, INVOKE and the rest.
                            if (!at.value().equals("HEAD")) continue;
                            m.setAccessible(true);
                            for (String method : inject.method()) {
                                // Only the name before the descriptor is kept, so every overload
                                // of that name gets the handler, whereas Mixin matches the
                                // descriptor when one is given.
                                String runtimeName = method.split("\\(")[0];
                                if ((inject.require() >= 0 ? inject.require() : defaultRequire) > 0
                                        && java.util.Arrays.stream(target.getDeclaredMethods()).noneMatch(d -> d.getName().equals(runtimeName))) {
                                    throw new IllegalStateException("Critical injection failure: @Inject method " + runtimeName
                                            + " of " + mixin.getName() + " was not found in " + target.getName());
                                }
                                HANDLERS.add(new Handler(target, runtimeName, m, inject.cancellable()));
                            }
                        }
                    }
                }
            }
        }
    }

    /** @Mixin is kept in the class file only, so its targets are read with ASM. */
    private static List<Class<?>> targets(Class<?> mixin, ClassLoader loader) throws IOException, ClassNotFoundException {
        ClassNode node = new ClassNode();
        try (InputStream in = loader.getResourceAsStream(mixin.getName().replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<Class<?>> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
            if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;") || annotation.values == null) continue;
            for (int i = 0; i < annotation.values.size(); i += 2) {
                for (Object value : (List<?>) annotation.values.get(i + 1)) {
                    String name = value instanceof Type type ? type.getClassName() : ((String) value).replace('/', '.');
                    targets.add(Class.forName(name, false, loader));
                }
            }
        }
        return targets;
    }

    /**
     * Called by a stand-in method as it starts: runs each HEAD handler aimed at it with the target's @Shadow
     * fields and a real CallbackInfo. Returns true when a handler cancelled, so the method skips its own body.
     */
    public static boolean head(Object target, String method, Object... args) {
        boolean cancelled = false;
        for (Handler h : List.copyOf(HANDLERS)) {
            if (!h.method().equals(method) || !h.target().isInstance(target)) continue;
            CallbackInfo ci = new CallbackInfo(method, h.cancellable());
            Object[] withCi = java.util.Arrays.copyOf(args, args.length + 1);
            withCi[args.length] = ci;
            try {
                Object mixin = shadows(h.handler().getDeclaringClass(), target, true, null);
                h.handler().invoke(mixin, withCi);
                shadows(h.handler().getDeclaringClass(), target, false, mixin);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot run mixin handler " + h.handler(), e);
            }
            // Later handlers still run after one cancels, unlike Mixin, where the injected code
            // returns as soon as a callback is cancelled.
            cancelled |= ci.isCancelled();
        }
        return cancelled;
    }

    /** Copies each @Shadow field from the target into a new mixin object, or (back) the non-final ones into the target. */
    private static Object shadows(Class<?> mixinClass, Object target, boolean in, Object mixin) throws ReflectiveOperationException {
        if (in) {
            var ctor = mixinClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            mixin = ctor.newInstance();
        }
        for (Field shadow : mixinClass.getDeclaredFields()) {
            if (shadow.getAnnotation(Shadow.class) == null || Modifier.isStatic(shadow.getModifiers())) continue;
            if (!in && shadow.getAnnotation(Final.class) != null) continue;
            Field real = field(target.getClass(), shadow.getName());
            shadow.setAccessible(true);
            real.setAccessible(true);
            if (in) shadow.set(mixin, real.get(target)); else real.set(target, shadow.get(mixin));
        }
        return mixin;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}
