/*
 * Defines a loot function that writes a randomly chosen rune recipe onto CraftingRuneItem stacks
 * as they are generated. Its function type is registered through a deferred register under
 * "random_recipe". LootTableHandler attaches it via builder(), and the serializer lets the type be
 * read from JSON. apply picks uniformly from ModRecipes.getAllRecipes(true), so default and custom
 * recipes have the same odds, and it writes the chosen recipe's id and custom flag into the
 * stack's tag.
 */
package com.zenrobex.forgottenitems.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.zenrobex.forgottenitems.items.item.CraftingRuneItem;
import com.zenrobex.forgottenitems.recipe.ModRecipes;
import com.zenrobex.forgottenitems.recipe.RuneRecipe;

import java.util.List;
import java.util.Random;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RandomRecipeFunction implements LootItemFunction {
    /**
     * LOOT_FUNCTIONS has to be registered on the mod event bus before RANDOM_RECIPE.get() can
     * resolve the type returned below.
     */
    public static final DeferredRegister<LootItemFunctionType> LOOT_FUNCTIONS =
            DeferredRegister.create(Registries.f_257015_, "forgottenitems");

    public static final RegistryObject<LootItemFunctionType> RANDOM_RECIPE =
            LOOT_FUNCTIONS.register("random_recipe",
                    () -> new LootItemFunctionType(new RandomRecipeFunctionSerializer()));

    private final LootItemCondition[] conditions;
    /**
     * One shared Random is used for every pick, so the recipe choice does not draw on the loot
     * context.
     */
    private static final Random RANDOM = new Random();

    public RandomRecipeFunction(LootItemCondition[] conditions) {
        this.conditions = conditions;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        // Stacks of any other item pass through unchanged.
        if (stack.m_41720_() instanceof CraftingRuneItem) {
            CompoundTag tag = stack.m_41784_();
            List<RuneRecipe> allRecipes = ModRecipes.getAllRecipes(true);
            // When no recipes are registered, no recipe keys are written.
            if (!allRecipes.isEmpty()) {
                // nextInt(size) gives an index from 0 to size-1; with 24 default and 2 custom
                // recipes, each recipe has a 1-in-26 chance.
                RuneRecipe recipe = allRecipes.get(RANDOM.nextInt(allRecipes.size()));
                tag.m_128405_("recipe_id", recipe.getId());
                // The custom flag is stored next to the id because ModRecipes keeps default and
                // custom ids in separate maps, and a reader needs both values to find the recipe.
                tag.m_128379_("is_custom", recipe.isCustom());
                stack.m_41751_(tag);
            }
        }
        return stack;
    }

    @Override
    public LootItemFunctionType m_7162_() {
        return RANDOM_RECIPE.get();
    }

    /**
     * Each build call creates a new function with an empty condition array.
     */
    public static LootItemFunction.Builder builder() {
        return () -> new RandomRecipeFunction(new LootItemCondition[0]);
    }

    public static class RandomRecipeFunctionSerializer implements Serializer<RandomRecipeFunction> {
        /**
         * Nothing is written, so the JSON form of this function has no fields of its own.
         */
        @Override
        public void m_6170_(JsonObject json, RandomRecipeFunction value, JsonSerializationContext serializationContext) {
        }

        /**
         * The JSON content is ignored, and reading always yields a function with no conditions,
         * the same as builder().
         */
        @Override
        public RandomRecipeFunction m_7561_(JsonObject json, JsonDeserializationContext deserializationContext) {
            return new RandomRecipeFunction(new LootItemCondition[0]);
        }
    }
}
