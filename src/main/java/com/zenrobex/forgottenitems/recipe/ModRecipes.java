/*
 * Keeps rune recipes in two maps: default recipes with fixed ids below 1000, set in init, and
 * custom recipes whose ids come from a counter starting at 1000. Because the two ranges do not
 * overlap, an id together with the isCustom flag selects one map, and most lookups take both.
 * getAllRecipes supplies random recipe choice in loot and recipe matching in the crafting result
 * hook. The remaining methods count, search, remove or copy the map contents.
 */
package com.zenrobex.forgottenitems.recipe;

import com.zenrobex.forgottenitems.items.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ModRecipes {
    /**
     * Default recipes keyed by id; every key is below 1000 because registerRecipe rejects larger
     * ids.
     */
    private static final Map<Integer, RuneRecipe> RECIPES = new HashMap<>();
    private static final Map<Integer, RuneRecipe> CUSTOM_RECIPES = new HashMap<>();
    /**
     * The next custom id; it only moves up, except when clearCustomRecipes resets it to 1000.
     */
    private static final AtomicInteger NEXT_CUSTOM_ID = new AtomicInteger(1000);

    /**
     * Registers 24 default recipes with ids 1 to 24. Each .get() resolves a registry object, so
     * this has to run after those items are registered. Calling it again overwrites the same keys
     * instead of adding entries.
     */
    public static void init() {
        registerRecipe(1, ModItems.SHOCK_GEM.get(), Items.f_42616_);
        registerRecipe(2, ModItems.HEAT_GEM.get(), Items.f_42616_);
        registerRecipe(3, ModItems.WATER_GEM.get(), Items.f_42616_);
        registerRecipe(4, ModItems.WIND_GEM.get(), Items.f_42616_);
        registerRecipe(5, ModItems.ENDER_GEM.get(), Items.f_42616_);
        // Each talisman's core is the gem item registered as an output above.
        registerRecipe(6, ModItems.SHOCK_TALISMAN.get(), ModItems.SHOCK_GEM.get());
        registerRecipe(7, ModItems.HEAT_TALISMAN.get(), ModItems.HEAT_GEM.get());
        registerRecipe(8, ModItems.WATER_TALISMAN.get(), ModItems.WATER_GEM.get());
        registerRecipe(9, ModItems.WIND_TALISMAN.get(), ModItems.WIND_GEM.get());
        registerRecipe(10, ModItems.ENDER_TALISMAN.get(), ModItems.ENDER_GEM.get());
        registerRecipe(11, ModItems.EXPLOSION_PICKAXE.get(), Items.f_42390_);
        registerRecipe(12, ModItems.GAMBLE_PICKAXE.get(), Items.f_42390_);
        registerRecipe(13, ModItems.VEIN_PICKAXE.get(), Items.f_42390_);
        registerRecipe(14, ModItems.HASTY_PICKAXE.get(), Items.f_42432_);
        registerRecipe(15, ModItems.OBSIDIAN_HARVESTER.get(), ModItems.HASTY_PICKAXE.get());
        registerRecipe(16, ModItems.BOUND_PICKAXE.get(), Items.f_42390_);
        registerRecipe(17, ModItems.BOUND_AXE.get(), Items.f_42391_);
        registerRecipe(18, ModItems.BOUND_SHOVEL.get(), Items.f_42389_);
        registerRecipe(19, ModItems.GOLEM_HELMET.get(), Items.f_42468_);
        registerRecipe(20, ModItems.GOLEM_CHESTPLATE.get(), Items.f_42469_);
        registerRecipe(21, ModItems.GOLEM_LEGGINGS.get(), Items.f_42470_);
        registerRecipe(22, ModItems.GOLEM_BOOTS.get(), Items.f_42471_);
        registerRecipe(23, ModItems.CUSHIONED_BOOTS.get(), Items.f_42463_);
        registerRecipe(24, ModItems.LIFEBELT.get(), Items.f_41870_);
    }

    public static void registerRecipe(int id, Item output, Item core) {
        // Keeping default ids below 1000 stops them from colliding with custom ids; for example,
        // 999 is accepted and 1000 throws.
        if (id >= 1000) {
            throw new IllegalArgumentException("Default recipe ID must be less than 1000");
        }
        // An existing recipe with the same id is replaced.
        RECIPES.put(id, new RuneRecipe(id, output, core, false));
    }

    public static int registerCustomRecipe(Item output, Item core) {
        // getAndIncrement returns the current value and then raises it, so the first custom recipe
        // gets 1000 and the next gets 1001.
        int newId = NEXT_CUSTOM_ID.getAndIncrement();
        CUSTOM_RECIPES.put(newId, new RuneRecipe(newId, output, core, true));
        return newId;
    }

    public static RuneRecipe getRecipe(int id, boolean isCustom) {
        // Returns null when the id is not in the chosen map, so a default id requested as custom
        // also gives null.
        return isCustom ? CUSTOM_RECIPES.get(id) : RECIPES.get(id);
    }

    public static List<RuneRecipe> getAllRecipes(boolean includeCustom) {
        // A new list is built on each call, so callers can change it without affecting the maps;
        // default recipes come first, then custom ones.
        List<RuneRecipe> allRecipes = new ArrayList<>(RECIPES.values());
        if (includeCustom) {
            allRecipes.addAll(CUSTOM_RECIPES.values());
        }
        return allRecipes;
    }

    public static int getMinRecipeId() {
        // Only default ids are considered; with init's recipes this gives 1, and it gives 0 when
        // none are registered.
        return RECIPES.isEmpty() ? 0 :
                RECIPES.keySet().stream()
                        .min(Integer::compareTo)
                        .orElse(0);
    }

    public static int getMaxRecipeId() {
        int maxDefault = RECIPES.isEmpty() ? 0 :
                RECIPES.keySet().stream()
                        .max(Integer::compareTo)
                        .orElse(0);
        int maxCustom = CUSTOM_RECIPES.isEmpty() ? 0 :
                CUSTOM_RECIPES.keySet().stream()
                        .max(Integer::compareTo)
                        .orElse(0);
        // With init's 24 defaults and no custom recipes this returns 24; after one custom recipe
        // it returns 1000.
        return Math.max(maxDefault, maxCustom);
    }

    public static boolean isValidRecipeId(int id, boolean isCustom) {
        return isCustom ? CUSTOM_RECIPES.containsKey(id) : RECIPES.containsKey(id);
    }

    /**
     * 获取所有配方的总数
     * @param includeCustom 是否包含自定义配方
     * @return 配方总数
     */
    public static int getTotalRecipeCount(boolean includeCustom) {
        // With 24 defaults and 3 custom recipes this gives 27 when custom recipes are included and
        // 24 otherwise.
        return RECIPES.size() + (includeCustom ? CUSTOM_RECIPES.size() : 0);
    }

    /**
     * 通过输出物品查找配方
     * @param output 输出物品
     * @param includeCustom 是否包含自定义配方
     * @return 配方或null
     */
    public static RuneRecipe findRecipeByOutput(Item output, boolean includeCustom) {
        // 先查找默认配方
        for (RuneRecipe recipe : RECIPES.values()) {
            // Items are compared by identity. When several recipes share an output, defaults are
            // searched first, and within a map the result depends on iteration order.
            if (recipe.getOutput() == output) {
                return recipe;
            }
        }

        // 如果允许，查找自定义配方
        if (includeCustom) {
            for (RuneRecipe recipe : CUSTOM_RECIPES.values()) {
                if (recipe.getOutput() == output) {
                    return recipe;
                }
            }
        }

        return null;
    }

    /**
     * 删除指定ID的自定义配方
     * @param id 要删除的自定义配方ID
     * @return 是否成功删除
     */
    public static boolean removeCustomRecipe(int id) {
        // Ids below 1000 are never custom, so they are refused without touching the map. A removed
        // id is not handed out again until the counter is reset.
        if (id >= 1000) {
            return CUSTOM_RECIPES.remove(id) != null;
        }
        return false;
    }

    /**
     * 清除所有自定义配方
     */
    public static void clearCustomRecipes() {
        CUSTOM_RECIPES.clear();
        // The counter restarts at 1000 only after the custom map has been emptied, so a reissued
        // id never meets an existing entry.
        NEXT_CUSTOM_ID.set(1000);
    }

    /**
     * 获取所有自定义配方的映射 (ID -> Recipe)
     * @return 自定义配方映射的副本
     */
    public static Map<Integer, RuneRecipe> getCustomRecipes() {
        // Map.copyOf returns an unmodifiable snapshot, so later registrations do not appear in it.
        return Map.copyOf(CUSTOM_RECIPES);
    }

    /**
     * 获取所有默认配方的映射 (ID -> Recipe)
     * @return 默认配方映射的副本
     */
    public static Map<Integer, RuneRecipe> getDefaultRecipes() {
        return Map.copyOf(RECIPES);
    }
}
