/*
 * Extends RuneInputSlot so that a rune also shows its recipe result: displayRecipe fills container
 * indices 0 to 8 with ingredients and index 10 with the output, and clearDisplay empties index 10
 * as well as the base nine.
 */
package com.zenrobex.forgottenitems.items.blocks.menu.slot;

import com.zenrobex.forgottenitems.util.ModHelper;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AdvancedRuneInputSlot extends RuneInputSlot {
    public AdvancedRuneInputSlot(Container container, int index, int x, int y, Level level) {
        super(container, index, x, y, level);
    }

    @Override
    protected void displayRecipe(int id, boolean isCustom) {
        List<Item> ingredients = ModHelper.getRecipeIngredients(level, id, isCustom);
        // Needs at least nine entries; extra entries are ignored, and a null entry becomes an
        // empty stack in that cell.
        if (ingredients != null && ingredients.size() >= 9) {
            for (int i = 0; i < 9; i++) {
                Item item = ingredients.get(i);
                container.m_6836_(i, item != null ? new ItemStack(item) : ItemStack.f_41583_);
            }

            // Slot 10 shows the recipe result
            Item output = ModHelper.getRecipeOutput(id, isCustom);
            if (output != null) {
                container.m_6836_(10, new ItemStack(output));
            } else {
                container.m_6836_(10, ItemStack.f_41583_);
            }
        } else {
            // Dispatches to the override below, so index 10 is emptied too.
            clearDisplay();
        }
    }

    @Override
    protected void clearDisplay() {
        super.clearDisplay();
        container.m_6836_(10, ItemStack.f_41583_);
    }
}
