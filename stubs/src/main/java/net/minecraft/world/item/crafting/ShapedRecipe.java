// Stand-in for Minecraft's ShapedRecipe: a pattern of ingredients (null for an empty cell) placed anywhere in the grid, or mirrored.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    private final int width;
    private final int height;
    private final List<Ingredient> pattern;
    private final ItemStack result;

    /** The pattern is read row by row, width cells a row. */
    public ShapedRecipe(int width, int height, List<Ingredient> pattern, ItemStack result) {
        this.width = width;
        this.height = height;
        this.pattern = pattern;
        this.result = result;
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        for (int dx = 0; dx <= container.m_39347_() - width; dx++) {
            for (int dy = 0; dy <= container.m_39346_() - height; dy++) {
                if (matches(container, dx, dy, false) || matches(container, dx, dy, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matches(CraftingContainer container, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < container.m_39347_(); x++) {
            for (int y = 0; y < container.m_39346_(); y++) {
                int px = x - dx;
                int py = y - dy;
                Ingredient ingredient = px < 0 || py < 0 || px >= width || py >= height ? null
                        : pattern.get(py * width + (mirrored ? width - 1 - px : px));
                ItemStack stack = container.m_8020_(y * container.m_39347_() + x);
                if (ingredient == null ? !stack.m_41619_() : !ingredient.test(stack)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The game returns its own result stack here and copies only in assemble; this stub always
     * hands out a copy.
     */
    @Override public ItemStack m_8043_(RegistryAccess access) { return result.m_41777_(); }
}
