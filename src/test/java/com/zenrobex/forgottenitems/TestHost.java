package com.zenrobex.forgottenitems;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.Launcher;

/**
 * The mod loaded once per test run through the stand-in's launcher, as the game loads it once:
 * its registries and statics are process-wide. The game folder is a temporary one whose config
 * names two good custom recipes (1000: heat gem from a shock gem core, 1001: lifebelt from a water
 * gem core), one with an unknown item and one with a single element.
 */
public final class TestHost {
    public static final long SEED = 12345L;
    private static Path gameDir;
    private static Launcher.World world;
    private static String bootLog;

    private TestHost() {}

    /** The mod loaded and a world started with SEED. */
    public static synchronized Launcher.World boot() {
        if (world == null) {
            PrintStream err = System.err;
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            try {
                gameDir = Files.createTempDirectory("forgottenitems-test");
                Files.createDirectories(configDir());
                Files.writeString(configDir().resolve("forgottenitems-common.toml"), "CUSTOM_RECIPES = ["
                        + "[\"forgottenitems:heat_gem\", \"forgottenitems:shock_gem\"], "
                        + "[\"forgottenitems:nowhere\", \"minecraft:stone\"], "
                        + "[\"forgottenitems:lifebelt\"], "
                        + "[\"forgottenitems:lifebelt\", \"forgottenitems:water_gem\"]]\n");
                System.setErr(new PrintStream(new Tee(err, log), true));
                world = Launcher.boot(gameDir, SEED);
            } catch (Exception e) {
                throw new IllegalStateException("Boot failed", e);
            } finally {
                System.setErr(err);
            }
            bootLog = log.toString();
        }
        return world;
    }

    /** A new world with this seed, in the loaded mod; its player logs in. */
    public static Launcher.World startWorld(long seed) throws Exception {
        boot();
        return Launcher.startWorld(seed);
    }

    public static Path configDir() {
        return gameDir.resolve("config");
    }

    /** What the boot printed to standard error. */
    public static String bootLog() {
        boot();
        return bootLog;
    }

    private static final class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
