/*
 * Boots the mod once through TestHost and checks the result in one test. It counts the mod's
 * entries in six registries, reads back the written common config, and checks the recipe total and
 * the ids 1000 and 1001 given to the two valid custom pairs. It also looks in the boot log for the
 * messages about the two rejected pairs.
 */
package com.zenrobex.forgottenitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.recipe.ModRecipes;
import com.zenrobex.forgottenitems.recipe.RuneRecipe;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    private static long modEntries(MappedRegistry<?> registry) {
        // Counts the registry keys whose m_135827_ value equals the mod id, so entries from other
        // namespaces are ignored.
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals(ForgottenItemsMod.MOD_ID)).count();
    }

    private static void assertRecipe(int id, Item output, Item core) {
        // Looks the recipe up by its number, always passing true as the second argument.
        RuneRecipe recipe = ModRecipes.getRecipe(id, true);
        // Compares both items as one list, so a failure shows the expected and actual output and
        // core together.
        assertEquals(List.of(output, core), List.of(recipe.getOutput(), recipe.getCore()));
    }

    @Test
    void launcherLoadsContentConfigAndCustomRecipes() throws Exception {
        TestHost.boot();

        // The expected counts are in the same order as the six registries below.
        assertEquals(List.of(27L, 2L, 2L, 2L, 1L, 1L), List.of(
                modEntries(BuiltInRegistries.f_257033_), modEntries(BuiltInRegistries.BLOCK),
                modEntries(BuiltInRegistries.BLOCK_ENTITY_TYPE), modEntries(BuiltInRegistries.MENU),
                modEntries(BuiltInRegistries.CREATIVE_MODE_TAB), modEntries(BuiltInRegistries.LOOT_FUNCTION_TYPE)));

        // The written config keeps the test's line and gains every other value with its default.
        String config = Files.readString(TestHost.configDir().resolve("forgottenitems-common.toml"));
        // Checks two things: a tools default the test never set was written, and the custom recipe
        // line supplied by TestHost was kept.
        assertTrue(config.contains("VEIN_PICKAXE_MAX_BLOCKS = 64") && config.contains("forgottenitems:water_gem"), config);

        // 24 built-in recipes, then the two good config pairs as 1000 and 1001; the bad ones are reported and skipped.
        assertEquals(26, ModRecipes.getTotalRecipeCount(true));
        assertRecipe(1000, ModItems.HEAT_GEM.get(), ModItems.SHOCK_GEM.get());
        assertRecipe(1001, ModItems.LIFEBELT.get(), ModItems.WATER_GEM.get());
        // Covers both kinds of rejection: a pair with an unknown item id, and a pair with only one
        // element.
        assertTrue(TestHost.bootLog().contains("Invalid recipe items: forgottenitems:nowhere, minecraft:stone"));
        assertTrue(TestHost.bootLog().contains("Error loading recipe: [forgottenitems:lifebelt]"));
    }
}
