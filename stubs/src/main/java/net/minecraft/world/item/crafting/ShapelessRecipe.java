// Stand-in for Minecraft's ShapelessRecipe: its ingredients in any slots of the grid, nothing else.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements CraftingRecipe {
    private final List<Ingredient> ingredients;
    private final ItemStack result;

    public ShapelessRecipe(List<Ingredient> ingredients, ItemStack result) {
        this.ingredients = ingredients;
        this.result = result;
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        List<Ingredient> left = new ArrayList<>(ingredients);
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) {
                continue;
            }
            int match = 0;
            // Each stack takes the first ingredient it fits, never backtracking, so overlapping
            // ingredients may reject a grid the game accepts.
            while (match < left.size() && !left.get(match).test(stack)) {
                match++;
            }
            if (match == left.size()) {
                return false;
            }
            left.remove(match);
        }
        return left.isEmpty();
    }

    @Override public ItemStack m_8043_(RegistryAccess access) { return result.m_41777_(); }
}
