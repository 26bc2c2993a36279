/*
 * Checks the first nine slots of a crafting container against the grid that
 * ModHelper.getRecipeIngredients produces for a recipe id and custom flag.
 */
package com.zenrobex.forgottenitems.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RecipeValidator {
    // 配方的 3x3 位置的坐标
    private static final int[][] RECIPE_POSITIONS = {
            {0, 0}, {1, 0}, {2, 0},
            {0, 1}, {1, 1}, {2, 1},
            {0, 2}, {1, 2}, {2, 2}
    };

    public static boolean validateRecipe(Container craftingContainer, Level level, int recipeId, boolean isCustom) {
        // 获取该配方所需的物品
        List<Item> requiredItems = ModHelper.getRecipeIngredients(level, recipeId, isCustom);
        // 必须为9个物品
        if (requiredItems.size() != 9) return false;
        // 存储当前工作台上的物品
        List<ItemStack> craftingItems = new ArrayList<>();
        // 将工作台上的物品添加到列表
        for (int[] pos : RECIPE_POSITIONS) {
            // x + y*3 walks the positions row by row, so {1,1} gives slot 4 and each list index
            // equals its slot index, 0 to 8.
            craftingItems.add(craftingContainer.m_8020_(pos[0] + pos[1] * 3));
        }
        // 获取工作台中心的物品
        ItemStack centerItem = craftingItems.get(4);
        // The center must hold exactly the recipe core; an empty center fails even when the core
        // is null.
        if (centerItem.m_41619_() || centerItem.m_41720_() != requiredItems.get(4)) return false;
        // 检查除中心之外的其他物品
        for (int i = 0; i < 9; i++) {
            // getRandomIngredient never returns null, so each outer slot must hold exactly its
            // required item. Only the item is compared, not the count or tag data.
            if (i != 4) {  // 排除中心位置的物品
                ItemStack craftingItem = craftingItems.get(i);
                Item requiredItem = requiredItems.get(i);
                // 如果工作台上的物品为空且需要的物品不为空，返回 false
                if (craftingItem.m_41619_() && requiredItem != null) {
                    return false;
                }
                // 如果工作台上的物品与需求物品不匹配，返回 false
                if (!craftingItem.m_41619_() && craftingItem.m_41720_() != requiredItem) {
                    return false;
                }
            }
        }
        return true;
    }
}
