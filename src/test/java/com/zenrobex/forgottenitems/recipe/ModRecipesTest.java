/*
 * Exercises the static ModRecipes registry. Built-in recipes take ids 1 to 24, and custom ones are
 * numbered from 1000 in the order they are registered. The test first snapshots the custom recipes
 * loaded from config. In the finally block it clears the registry and registers them again, so
 * later tests see the same ids as before.
 */
package com.zenrobex.forgottenitems.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.items.ModItems;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ModRecipesTest {
    @Test
    void registryLooksUpCountsFindsAndRemovesWithCustomIdsFrom1000() {
        TestHost.boot();
        // The TreeMap orders the snapshot by id. Re-registering in that order hands out 1000,
        // 1001, … just as the config did.
        Map<Integer, RuneRecipe> fromConfig = new TreeMap<>(ModRecipes.getCustomRecipes());
        try {
            // With the config loaded, ids run from built-in 1 to custom 1001.
            assertEquals(List.of(1, 1001), List.of(ModRecipes.getMinRecipeId(), ModRecipes.getMaxRecipeId()));
            // registerRecipe refuses id 1000, which belongs to the custom range.
            assertThrows(IllegalArgumentException.class, () -> ModRecipes.registerRecipe(1000, Items.f_42616_, Items.f_42616_));

            ModRecipes.clearCustomRecipes();
            assertEquals(24, ModRecipes.getMaxRecipeId());
            assertEquals(1000, ModRecipes.registerCustomRecipe(Items.f_42616_, ModItems.HEAT_GEM.get()));
            assertEquals(1001, ModRecipes.registerCustomRecipe(ModItems.HEAT_TALISMAN.get(), Items.f_42616_));
            // 24 built-ins alone, or 26 with the two custom recipes just added.
            assertEquals(List.of(24, 26), List.of(ModRecipes.getTotalRecipeCount(false), ModRecipes.getTotalRecipeCount(true)));
            assertTrue(ModRecipes.isValidRecipeId(1000, true) && !ModRecipes.isValidRecipeId(1000, false));

            // Built-in recipes are searched first; custom ones only when asked for.
            assertEquals(7, ModRecipes.findRecipeByOutput(ModItems.HEAT_TALISMAN.get(), true).getId());
            assertNull(ModRecipes.findRecipeByOutput(Items.f_42616_, false));
            assertEquals(1000, ModRecipes.findRecipeByOutput(Items.f_42616_, true).getId());

            // Built-in id 7 cannot be removed as a custom recipe. Id 1000 is removed once, and the
            // second removal reports false.
            assertFalse(ModRecipes.removeCustomRecipe(7));
            assertTrue(ModRecipes.removeCustomRecipe(1000));
            assertFalse(ModRecipes.removeCustomRecipe(1000));
            assertNull(ModRecipes.getRecipe(1000, true));
            // 24 built-ins plus the one custom recipe left (1001) gives 25.
            assertEquals(25, ModRecipes.getAllRecipes(true).size());
        } finally {
            ModRecipes.clearCustomRecipes();
            fromConfig.values().forEach(r -> ModRecipes.registerCustomRecipe(r.getOutput(), r.getCore()));
        }
    }
}
