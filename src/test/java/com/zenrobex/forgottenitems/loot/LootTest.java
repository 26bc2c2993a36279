/*
 * Checks how the mod fills loot tables from ModConfig.lootConfig and how its random recipe
 * function behaves. It covers three things: configured tables get one pool per entry, rolled runes
 * carry recipe ids that ModRecipes can resolve, and a config entry naming an unknown item is
 * logged and skipped. Each test boots the shared host through TestHost.boot() and rolls with a
 * fixed random source. The second test adds a table to the static lootConfig map and removes it
 * again in a finally block, so the other tests still see the loaded config.
 */
package com.zenrobex.forgottenitems.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.config.ModConfig;
import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.recipe.ModRecipes;
import com.zenrobex.forgottenitems.recipe.RuneRecipe;
import com.zenrobex.forgottenitems.util.ModHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.Deserializers;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class LootTest {
    private static final ResourceLocation DUNGEON = new ResourceLocation("minecraft:chests/simple_dungeon");

    /**
     * The random source gets the fixed value 7, so every run rolls the same sequence and the rate
     * check below is repeatable.
     */
    private static LootContext context(Launcher.World world) {
        return new LootContext(new LootParams.Builder(world.serverLevel()).create(), RandomSource.m_216335_(7));
    }

    @Test
    void configuredTablesGetTheirPoolsOnceAndRollRunesWithRegisteredRecipes() {
        Launcher.World world = TestHost.boot();
        LootDataManager loot = world.server().getLootData();
        // Each table is looked up twice, and both lookups must return the same instance. The pool
        // count must also equal the number of entries, so a pool is added once per entry and never
        // again on a later lookup.
        for (var entry : ModConfig.lootConfig.entrySet()) {
            LootTable table = loot.getLootTable(entry.getKey());
            assertSame(table, loot.getLootTable(entry.getKey()));
            assertEquals(entry.getValue().size(), table.getPools().size());
        }
        // A table with no config entry gets no pools from the mod, and here it has none at all.
        assertTrue(loot.getLootTable(new ResourceLocation("minecraft:chests/igloo_chest")).getPools().isEmpty());

        LootContext context = context(world);
        Set<Boolean> customSeen = new HashSet<>();
        int runes = 0;
        // Every item rolled from the dungeon table must be a crafting rune whose id and custom
        // flag, read back through ModHelper, find a recipe with the same flag.
        for (int i = 0; i < 4000; i++) {
            for (ItemStack stack : loot.getLootTable(DUNGEON).getRandomItems(context)) {
                assertSame(ModItems.CRAFTING_RUNE.get(), stack.m_41720_());
                RuneRecipe recipe = ModRecipes.getRecipe(ModHelper.getRecipeId(stack), ModHelper.isCustomRecipe(stack));
                assertNotNull(recipe);
                assertEquals(recipe.isCustom(), ModHelper.isCustomRecipe(stack));
                customSeen.add(recipe.isCustom());
                runes++;
            }
        }
        // Runes per roll must match the first dungeon entry's chance within 0.03. For example, a
        // chance of 0.25 expects about 1000 runes and accepts 880 to 1120 of them.
        assertEquals(ModConfig.lootConfig.get(DUNGEON).get(0).chance, runes / 4000.0, 0.03);
        // Both a built-in and a custom recipe must turn up at least once over the 4000 rolls.
        assertEquals(Set.of(true, false), customSeen);
    }

    @Test
    void plainEntryGivesRuneWithoutRecipeSameItemTwiceGivesTwoPoolsAndUnknownItemIsReportedAndSkipped() {
        LootContext context = context(TestHost.boot());
        ResourceLocation id = new ResourceLocation("forgottenitems:test_table");
        // The boolean decides whether the stack gets a random recipe. The first entry (false)
        // should come out with no tag and the third (true) with a recipe_id.
        ModConfig.lootConfig.put(id, List.of(
                new ModConfig.LootEntry(new ResourceLocation("forgottenitems:crafting_rune"), 1.0F, false),
                new ModConfig.LootEntry(new ResourceLocation("forgottenitems:no_such_item"), 1.0F, true),
                new ModConfig.LootEntry(new ResourceLocation("forgottenitems:crafting_rune"), 1.0F, true)));
        LootTable table = new LootTable();
        // The unknown-item message is written to standard error, so it is captured here. The
        // stream is put back in the finally block even if posting the event throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        try {
            System.setErr(new PrintStream(log, true));
            MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(id, table));
        } finally {
            System.setErr(err);
            ModConfig.lootConfig.remove(id);
        }
        assertTrue(log.toString().contains("Invalid item in config: forgottenitems:no_such_item"), log.toString());
        // Two pools: the unknown item is dropped, and the rune listed twice yields two separate
        // pools rather than one.
        assertEquals(2, table.getPools().size());
        List<ItemStack> rolled = table.getRandomItems(context);
        // Both surviving entries have chance 1.0, so each pool gives exactly one stack, in config
        // order.
        assertEquals(2, rolled.size());
        assertFalse(rolled.get(0).m_41782_());
        assertTrue(rolled.get(1).m_41783_().m_128441_("recipe_id"));
    }

    @Test
    void functionLeavesOtherStacksAloneAndSurvivesAJsonRoundTrip() {
        LootContext context = context(TestHost.boot());
        LootItemFunction function = RandomRecipeFunction.builder().m_7453_();
        ItemStack stone = new ItemStack(Items.f_41905_);
        // A stack that is not a rune comes back from the function without a tag.
        assertFalse(function.apply(stone, context).m_41782_());

        // The function is serialised with the game's function serializer and read back. It must
        // keep its "forgottenitems:random_recipe" type and still add recipe_id to a rune.
        Gson gson = Deserializers.createFunctionSerializer().create();
        JsonObject json = gson.toJsonTree(function, LootItemFunction.class).getAsJsonObject();
        assertEquals("forgottenitems:random_recipe", json.get("function").getAsString());
        LootItemFunction read = gson.fromJson(json, LootItemFunction.class);
        assertInstanceOf(RandomRecipeFunction.class, read);
        assertTrue(read.apply(new ItemStack(ModItems.CRAFTING_RUNE.get()), context).m_41783_().m_128441_("recipe_id"));
    }
}
