/*
 * Loads the mod's common config into temporary folders through the Forge config object, then
 * checks the values the ModConfig fields report. common boots the host and returns the first
 * config of the first loaded mod. Each load replaces the values that every later read sees, which
 * is why the shared folder is loaded back once all tests have run. One test covers defaults, edits
 * and range resets in a written file; the other covers whether a reload changes the recipe
 * ingredients derived from the whitelist.
 */
package com.zenrobex.forgottenitems.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.util.ModHelper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Launcher;

/** The common config as Forge loads it: each test loads it from its own folder, then the shared one is loaded back. */
class ModConfigTest {
    private static net.minecraftforge.fml.config.ModConfig common() {
        TestHost.boot();
        // The first config registered by the first mod is taken as the common one; its load
        // returns the path of the file it read or wrote.
        return Launcher.mods().get(0).context().getConfigs().get(0);
    }

    @AfterAll
    static void loadSharedConfigBack() throws Exception {
        // Restores the values other test classes read, since both tests leave the values loaded
        // from their own temporary folders.
        common().load(TestHost.configDir());
    }

    @Test
    void absentFileIsWrittenWithDefaultsThenEditsAreReadAndOutOfRangeValuesReset(@TempDir Path dir) throws Exception {
        // The folder is empty, so the load writes a new file holding every default and returns its
        // path.
        Path file = common().load(dir);
        String written = Files.readString(file);
        assertTrue(written.contains("\"minecraft:air\"") && written.contains("VEIN_PICKAXE_MAX_BLOCKS = 64"), written);
        assertEquals(List.of(50, 40, 40, 64), List.of(ModConfig.ENDER_TALISMAN_TELEPORT_DISTANCE.get(),
                ModConfig.ENDER_TALISMAN_COOLDOWN_TICKS.get(), ModConfig.WIND_TALISMAN_COOLDOWN_TICKS.get(),
                ModConfig.VEIN_PICKAXE_MAX_BLOCKS.get()));
        assertEquals(List.of(0.25, 3.0, 0.8), List.of(ModConfig.SHOCK_TALISMAN_BASE_EXPLOSION_MULTIPLIER.get(),
                ModConfig.SHOCK_TALISMAN_MIN_FALL_DISTANCE.get(), ModConfig.SHOCK_TALISMAN_CUSHIONED_BOOTS_REDUCTION.get()));
        assertEquals(List.of(), ModConfig.CUSTOM_RECIPES.get());

        // One in-range edit and one out-of-range edit are written back, then the file is loaded
        // again.
        Files.writeString(file, written.replace("VEIN_PICKAXE_MAX_BLOCKS = 64", "VEIN_PICKAXE_MAX_BLOCKS = 5")
                .replace("EXPLOSION_PICKAXE_OBSIDIAN_POWER = 3.0", "EXPLOSION_PICKAXE_OBSIDIAN_POWER = 99.0"));
        common().load(dir);
        assertEquals(5, ModConfig.VEIN_PICKAXE_MAX_BLOCKS.get());
        // The value 99.0 is refused and the default 3.0 is used, and the file itself is rewritten
        // with 3.0.
        assertEquals(3.0, ModConfig.EXPLOSION_PICKAXE_OBSIDIAN_POWER.get());
        assertTrue(Files.readString(file).contains("EXPLOSION_PICKAXE_OBSIDIAN_POWER = 3.0"));
    }

    @Test
    void eachReloadDropsTheCachedIngredientLists(@TempDir Path dir) throws Exception {
        Level level = TestHost.boot().serverLevel();
        for (String allowed : List.of("minecraft:emerald", "minecraft:diamond")) {
            // The file holds only the two whitelist keys, with a single allowed item.
            Files.writeString(dir.resolve("forgottenitems-common.toml"),
                    "USE_WHITELIST = true\nWHITELIST = [\"" + allowed + "\"]\n");
            common().load(dir);

            // Every ingredient but the core (the fifth) comes from the whitelist just loaded.
            List<String> ingredients = new ArrayList<>(ModHelper.getRecipeIngredients(level, 7, false).stream()
                    .map(item -> ForgeRegistries.ITEMS.getKey(item).toString()).toList());
            // Recipe 7 yields nine items; removing index 4 leaves eight, which must all equal this
            // pass's whitelist entry.
            ingredients.remove(4);
            // On the second pass, finding emerald here would mean the list from the first load was
            // still in use.
            assertEquals(Collections.nCopies(8, allowed), ingredients);
        }
    }
}
