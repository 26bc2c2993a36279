// Stand-in for Minecraft's RecipeManager: the loaded recipes, found by type and input.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    /** A manager holding the vanilla crafting and smelting recipes the host knows. */
    public static RecipeManager vanilla() {
        // Only these five recipes are added, while Minecraft loads every recipe from data packs,
        // so any other input finds no match here.
        RecipeManager manager = new RecipeManager();
        manager.add(new SmeltingRecipe(Ingredient.m_43929_(Items.COBBLESTONE), new ItemStack(Items.f_41905_)));
        manager.add(new SmeltingRecipe(Ingredient.m_43929_(Items.SAND), new ItemStack(Items.GLASS)));
        manager.add(new SmeltingRecipe(Ingredient.m_43929_(Items.IRON_ORE, Items.RAW_IRON), new ItemStack(Items.IRON_INGOT)));
        manager.add(new ShapedRecipe(3, 3, java.util.Collections.nCopies(9, Ingredient.m_43929_(Items.IRON_INGOT)),
                new ItemStack(Items.f_41913_)));
        manager.add(new ShapelessRecipe(List.of(Ingredient.m_43929_(Items.f_41913_)), new ItemStack(Items.IRON_INGOT, 9)));
        return manager;
    }

    public void add(Recipe<?> recipe) { recipes.add(recipe); }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> recipe : recipes) {
            if (recipe.m_6671_() == type && ((T) recipe).m_5818_(container, level)) {
                return Optional.of((T) recipe);
            }
        }
        return Optional.empty();
    }
}
