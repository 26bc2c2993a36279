/*
 * Tests the config rules that decide which items ModHelper draws as recipe ingredients, plus
 * RecipeValidator's check of a 3×3 grid. The server level is booted once for all tests. Each test
 * changes the config through configure(), which also clears ModHelper's caches. After each test
 * the defaults are restored: no whitelist, vanilla items only, and air banned. The rules tested
 * are vanilla-only by default, items from any mod when allowed, banned ids and wildcard-banned
 * mods, and whitelists, including wildcards and an empty whitelist.
 */
package com.zenrobex.forgottenitems.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.config.ModConfig;
import com.zenrobex.forgottenitems.items.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IngredientRulesTest {
    private static Level level;

    @BeforeAll
    static void boot() {
        level = TestHost.boot().serverLevel();
    }

    @AfterEach
    void restoreConfig() {
        // Runs after every test so one test's settings never reach the next.
        configure(false, List.of(), false, List.of("minecraft:air"));
    }

    private static void configure(boolean useWhitelist, List<String> whitelist, boolean nonVanilla, List<String> banned) {
        ModConfig.USE_WHITELIST.set(useWhitelist);
        ModConfig.WHITELIST.set(whitelist);
        ModConfig.USE_NON_VANILLA_ITEMS.set(nonVanilla);
        ModConfig.BANNED_ITEMS.set(banned);
        // Without clearing the caches, draws could still reflect the previous settings.
        ModHelper.clearCaches();
    }

    /** The ids of every drawn ingredient (the core, in the centre, left out) of the 24 built-in recipes. */
    private static List<String> drawn() {
        List<String> ids = new ArrayList<>();
        // 24 recipes × 8 drawn slots gives 192 ids per call.
        for (int id = 1; id <= 24; id++) {
            List<Item> items = new ArrayList<>(ModHelper.getRecipeIngredients(level, id, false));
            // This removes by index, not by item: index 4 is the centre slot, where the core sits.
            items.remove(4);
            items.forEach(item -> ids.add(ForgeRegistries.ITEMS.getKey(item).toString()));
        }
        return ids;
    }

    private static SimpleContainer grid(List<Item> items) {
        // One single-item stack per ingredient, in grid slot order.
        return new SimpleContainer(items.stream().map(ItemStack::new).toArray(ItemStack[]::new));
    }

    @Test
    void validatorWantsEachSeededItemInItsPlaceAndTheCoreInTheCentre() {
        List<Item> items = ModHelper.getRecipeIngredients(level, 7, false);
        assertEquals(ModItems.HEAT_GEM.get(), items.get(4));
        // Recipe 7 is a built-in, so validating it as a custom recipe must fail even with the
        // right grid.
        assertTrue(RecipeValidator.validateRecipe(grid(items), level, 7, false));
        assertFalse(RecipeValidator.validateRecipe(grid(items), level, 7, true));
        // Emptying the centre core (slot 4) or a corner ingredient (slot 0) must each make the
        // grid invalid.
        for (int slot : new int[] {4, 0}) {
            SimpleContainer missing = grid(items);
            missing.m_6836_(slot, ItemStack.f_41583_);
            assertFalse(RecipeValidator.validateRecipe(missing, level, 7, false));
        }
        SimpleContainer wrong = grid(items);
        // A rune in slot 8 replaces the drawn item there, so the grid no longer matches.
        wrong.m_6836_(8, new ItemStack(ModItems.CRAFTING_RUNE.get()));
        assertFalse(RecipeValidator.validateRecipe(wrong, level, 7, false));
    }

    @Test
    void ingredientsAreVanillaByDefaultAndMayComeFromAnyModWhenAllowed() {
        // By default every drawn id is a minecraft one, and air never appears.
        assertTrue(drawn().stream().allMatch(id -> id.startsWith("minecraft:") && !id.equals("minecraft:air")));
        configure(false, List.of(), true, List.of("minecraft:air"));
        assertTrue(drawn().stream().anyMatch(id -> id.startsWith("forgottenitems:")));
    }

    @Test
    void bannedItemsAndWildcardBannedModsNeverAppear() {
        String first = drawn().get(0);
        // Banning the first drawn id removes it from all 24 recipes, not only the slot where it
        // was seen.
        configure(false, List.of(), false, List.of("minecraft:air", first));
        assertFalse(drawn().contains(first));
        // "minecraft*" bans every id that starts with minecraft. With non-vanilla items allowed,
        // only this mod's items are left.
        configure(false, List.of(), true, List.of("minecraft*"));
        assertTrue(drawn().stream().allMatch(id -> id.startsWith("forgottenitems:")));
    }

    @Test
    void whitelistWithWildcardsLimitsIngredientsAndAnEmptyOneFallsBackToStone() {
        configure(true, List.of("minecraft:diamond", "forgotten*"), false, List.of("minecraft:air"));
        List<String> ids = drawn();
        assertTrue(ids.stream().allMatch(id -> id.equals("minecraft:diamond") || id.startsWith("forgottenitems:")));
        // Both the exact whitelist entry and the wildcard entry must actually be used, not just
        // allowed.
        assertTrue(ids.contains("minecraft:diamond") && ids.stream().anyMatch(id -> id.startsWith("forgottenitems:")));

        configure(true, List.of(), false, List.of("minecraft:air"));
        // An empty whitelist makes every one of the 192 drawn slots stone.
        assertEquals(IntStream.range(0, 24 * 8).mapToObj(i -> "minecraft:stone").toList(), drawn());

        // Retries draw new items also when the whitelist has a power-of-two size.
        for (int size : new int[] {4, 16, 32}) {
            // Even positions hold diamond and odd ones emerald, and emerald is banned. Half of
            // each list is therefore unusable, and every slot must end on diamond.
            configure(true, IntStream.range(0, size).mapToObj(i -> i % 2 == 0 ? "minecraft:diamond" : "minecraft:emerald")
                    .toList(), false, List.of("minecraft:air", "minecraft:emerald"));
            assertFalse(drawn().contains("minecraft:emerald"), "whitelist of " + size);
        }
    }
}
