/*
 * Builds crafting rune stacks tagged with a recipe id and a custom flag, and derives each rune's
 * nine-item grid. The recipe core goes in the middle, and the other eight slots are picked
 * pseudo-randomly from the world seed, the slot number and the recipe id, so equal inputs give an
 * equal grid while config and caches stay unchanged. Candidate items come from a whitelist, the
 * whole item registry or only minecraft items, as config decides, minus banned ids; these lists
 * are cached statically until clearCaches runs.
 */
package com.zenrobex.forgottenitems.util;

import com.zenrobex.forgottenitems.config.ModConfig;
import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.recipe.ModRecipes;
import com.zenrobex.forgottenitems.recipe.RuneRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ModHelper {
    // 缓存
    private static List<String> forbiddenList = null;
    private static List<String> whitelistCache = null;
    private static List<Item> vanillaItems = null;

    public static ItemStack createRuneStack(int recipeId, boolean isCustom) {
        ItemStack rune = new ItemStack(ModItems.CRAFTING_RUNE.get());
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("recipe_id", recipeId);
        tag.m_128379_("is_custom", isCustom);
        rune.m_41751_(tag);
        return rune;
    }

    public static int getRecipeId(ItemStack stack) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_("recipe_id")) {
            return stack.m_41783_().m_128451_("recipe_id");
        }
        return -1;
    }

    public static boolean isCustomRecipe(ItemStack stack) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_("is_custom")) {
            return stack.m_41783_().m_128471_("is_custom");
        }
        return false;
    }

    /**
     * On the m_5776_ branch the seed comes from the ClientWorldData singleton, which holds 0 until
     * a seed is pushed there; otherwise it is read straight from the server rather than from the
     * saved data. Any exception yields 0.
     */
    public static long getSeed(Level level) {
        try {
            if (level.m_5776_()) {
                return ModWorldData.getInstance(level).getSeed();
            }
            return Math.abs(level.m_7654_().m_129910_().m_246337_().m_245499_());
        } catch (Exception e) {
            return 0;
        }
    }

    public static Item getRecipeOutput(int recipeId, boolean isCustom) {
        RuneRecipe recipe = ModRecipes.getRecipe(recipeId, isCustom);
        return recipe != null ? recipe.getOutput() : null;
    }

    public static Item getRecipeCore(int recipeId, boolean isCustom) {
        RuneRecipe recipe = ModRecipes.getRecipe(recipeId, isCustom);
        return recipe != null ? recipe.getCore() : null;
    }

    /**
     * Returns nine items in grid order, with the recipe core at index 4 and random slots numbered
     * 1 to 8 around it. An unknown recipe gives an empty list, which RecipeValidator rejects by
     * its size. The seed is read once, so all eight slots share it.
     */
    public static List<Item> getRecipeIngredients(Level level, int recipeId, boolean isCustom) {
        List<Item> ingredients = new ArrayList<>();
        long seed = getSeed(level);
        RuneRecipe recipe = ModRecipes.getRecipe(recipeId, isCustom);

        if (recipe != null) {
            // 前4个槽位
            for (int i = 0; i < 4; i++) {
                ingredients.add(getRandomIngredient(seed, i+1, recipeId, level, isCustom));
            }
            ingredients.add(recipe.getCore());  // 核心
            // 后4个槽位
            for (int i = 4; i < 8; i++) {
                ingredients.add(getRandomIngredient(seed, i+1, recipeId, level, isCustom));
            }
        }
        return ingredients;
    }

    private static Item getRandomIngredient(long seed, int number, int id, Level level, boolean isCustom) {
        Item item = null;
        List<String> forbiddenList = getForbiddenList();
        int MAX_ATTEMPTS = 100;
        int attempts = 0;
        Random random;
        // Each slot gets its own Random from the seed, the slot number and the id, using integer
        // division. With seed 1000, number 3 and id 5, the plain formula gives 1000/15+5 = 71 and
        // the custom one gives 1000*500/15+5 = 33338. An id of 0 makes number*id zero, so the
        // division throws ArithmeticException outside the try.
        if (isCustom) {
            random = new Random(seed * (seed / 2) / (number * id) + id);
        } else {
            random = new Random(seed / (number * id) + id);
        }
        // 避免禁词
        while ((item == null || (forbiddenList != null && forbiddenList.contains(ForgeRegistries.ITEMS.getKey(item).toString())))
                && attempts < MAX_ATTEMPTS) {
            // Draws repeat from the one Random until a non-null, non-banned item appears or 100
            // attempts pass. A banned item from the last attempt is still returned, and only null
            // falls back to Items.f_41905_. An exception here is swallowed but still uses up an
            // attempt.
            try {
                if (ModConfig.USE_WHITELIST.get()) {
                    // 使用白名单
                    List<String> whitelist = getWhitelist();
                    // An empty whitelist leaves item null on every attempt, so the result is the
                    // fallback item.
                    if (!whitelist.isEmpty()) {
                        String itemId = whitelist.get(random.nextInt(whitelist.size()));
                        item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
                    }
                } else if (ModConfig.USE_NON_VANILLA_ITEMS.get()) {
                    // 可以使用非原版物品
                    List<ResourceLocation> keys = new ArrayList<>(ForgeRegistries.ITEMS.getKeys());
                    if (!keys.isEmpty()) {
                        ResourceLocation itemId = keys.get(random.nextInt(keys.size()));
                        item = ForgeRegistries.ITEMS.getValue(itemId);
                    }
                } else {
                    // 只用原版物品
                    List<Item> vanilla = getVanillaItems();
                    if (!vanilla.isEmpty()) {
                        item = vanilla.get(random.nextInt(vanilla.size()));
                    }
                }
            } catch (Exception e) {

            }
            attempts++;
        }
        return item != null ? item : Items.f_41905_;
    }

    /**
     * Built once under the class lock from BANNED_ITEMS. An entry containing * has every * removed
     * and then acts as a prefix, so examplemod:* matches every key starting with examplemod:.
     * Other entries are kept as written and matched against full key strings.
     */
    private static synchronized List<String> getForbiddenList() {
        if (forbiddenList != null) return forbiddenList;

        forbiddenList = new ArrayList<>();
        for (String itemId : ModConfig.BANNED_ITEMS.get()) {
            try {
                if (itemId.contains("*")) {
                    String modid = itemId.replace("*", "");
                    ForgeRegistries.ITEMS.getKeys().stream()
                            .filter(key -> key.toString().startsWith(modid))
                            .forEach(key -> forbiddenList.add(key.toString()));
                } else {
                    forbiddenList.add(itemId);
                }
            } catch (Exception e) {

            }
        }
        return forbiddenList;
    }

    /**
     * Expands WHITELIST the same way as the banned list, so entries must be full registry ids or *
     * prefix patterns.
     */
    private static synchronized List<String> getWhitelist() {
        if (whitelistCache != null) return whitelistCache;

        whitelistCache = new ArrayList<>();
        for (String itemId : ModConfig.WHITELIST.get()) {
            try {
                if (itemId.contains("*")) {
                    String modid = itemId.replace("*", "");
                    ForgeRegistries.ITEMS.getKeys().stream()
                            .filter(key -> key.toString().startsWith(modid))
                            .forEach(key -> whitelistCache.add(key.toString()));
                } else {
                    whitelistCache.add(itemId);
                }
            } catch (Exception e) {

            }
        }
        return whitelistCache;
    }

    /**
     * Keeps items whose registry key's m_135827_ equals minecraft. An exception while streaming
     * leaves the list partly filled, and that list is still cached.
     */
    private static synchronized List<Item> getVanillaItems() {
        if (vanillaItems != null) return vanillaItems;

        vanillaItems = new ArrayList<>();
        try {
            ForgeRegistries.ITEMS.getValues().stream()
                    .filter(item -> ForgeRegistries.ITEMS.getKey(item).m_135827_().equals("minecraft"))
                    .forEach(vanillaItems::add);
        } catch (Exception e) {

        }
        return vanillaItems;
    }

    /**
     * Call this after config changes, because every list above is built once and is otherwise
     * never rebuilt.
     */
    public static synchronized void clearCaches() {
        forbiddenList = null;
        whitelistCache = null;
        vanillaItems = null;
    }
}
