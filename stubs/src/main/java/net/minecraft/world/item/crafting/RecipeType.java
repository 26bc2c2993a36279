// Stand-in for Minecraft's RecipeType: names a kind of recipe.
package net.minecraft.world.item.crafting;

public class RecipeType<T extends Recipe<?>> {
    public static final RecipeType<CraftingRecipe> f_44107_ = new RecipeType<>("crafting");
    public static final RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>("smelting");
    private final String name;

    private RecipeType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
