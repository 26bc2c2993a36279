/*
 * Input slot that mirrors a crafting rune's recipe into display cells of the same container. It
 * accepts only CRAFTING_RUNE items. Each time m_6654_ runs, it reads recipe_id and is_custom from
 * the stack's tag and calls displayRecipe, or calls clearDisplay when the stack does not qualify,
 * and then passes on to the superclass. Subclasses override both hooks to show more cells.
 */
package com.zenrobex.forgottenitems.items.blocks.menu.slot;

import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.util.ModHelper;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RuneInputSlot extends Slot {
    protected final Container container;
    protected final Level level;

    public RuneInputSlot(Container container, int index, int x, int y, Level level) {
        super(container, index, x, y);
        this.container = container;
        this.level = level;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return stack.m_150930_(ModItems.CRAFTING_RUNE.get());
    }

    @Override
    public void m_6654_() {
        ItemStack stack = this.m_7993_();
        // The && chain short-circuits, so the recipe_id lookup on m_41783_ runs only after
        // m_41782_ returns true.
        if (!stack.m_41619_() && stack.m_150930_(ModItems.CRAFTING_RUNE.get())
                && stack.m_41782_() && stack.m_41783_().m_128441_("recipe_id")) {
            int id = stack.m_41783_().m_128451_("recipe_id");
            boolean isCustom = stack.m_41783_().m_128471_("is_custom");
            displayRecipe(id, isCustom);
        } else {
            clearDisplay();
        }
        // Runs after the display cells are written, whichever branch was taken.
        super.m_6654_();
    }

    // Fills the first nine slots with the recipe's ingredients
    protected void displayRecipe(int id, boolean isCustom) {
        List<Item> ingredients = ModHelper.getRecipeIngredients(level, id, isCustom);
        // With fewer than nine ingredients, or a null list, all nine cells are cleared rather than
        // partly filled.
        if (ingredients != null && ingredients.size() >= 9) {
            for (int i = 0; i < 9; i++) {
                Item item = ingredients.get(i);
                container.m_6836_(i, item != null ? new ItemStack(item) : ItemStack.f_41583_);
            }
        } else {
            clearDisplay();
        }
    }

    protected void clearDisplay() {
        for (int i = 0; i < 9; i++) {
            container.m_6836_(i, ItemStack.f_41583_);
        }
    }
}
