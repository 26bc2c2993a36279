/*
 * Hooks the start of two ResultSlot methods to take over result pickup when the crafting grid
 * matches any rune recipe. For each registered recipe, default and custom, RecipeValidator checks
 * the grid, and on the first match the original method is cancelled. In the take hook the grid is
 * then consumed by hand, one item from each non-empty slot. The other hook only cancels, so its
 * original body does not run for rune crafts. Grids that match no recipe keep the normal
 * behaviour.
 */
package com.zenrobex.forgottenitems.mixin;

import com.zenrobex.forgottenitems.recipe.ModRecipes;
import com.zenrobex.forgottenitems.recipe.RuneRecipe;
import com.zenrobex.forgottenitems.util.RecipeValidator;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ResultSlot.class)
public class ResultSlotMixin {
    /**
     * The crafting grid behind this result slot, read by both hooks and written by the take hook.
     */
    @Shadow
    @Final
    private CraftingContainer f_40162_;

    /**
     * The slot's player, used by the second hook because its signature carries no player.
     */
    @Shadow
    @Final
    private Player f_40163_;

    @Inject(method = "m_142406_", at = @At("HEAD"), cancellable = true)
    private void onOnTake(Player player, ItemStack stack, CallbackInfo ci) {
        for (RuneRecipe recipe : ModRecipes.getAllRecipes(true)) {
            // Here the level comes from the player passed to the hook, not from the shadowed
            // field.
            if (RecipeValidator.validateRecipe(f_40162_, player.m_9236_(), recipe.getId(), recipe.isCustom())) {
                ci.cancel();
                // Every non-empty slot loses exactly one item; for example, a slot holding 3 ends
                // with 2, and the shrunk stack is written back to the same index.
                for (int i = 0; i < f_40162_.m_6643_(); i++) {
                    ItemStack craftStack = f_40162_.m_8020_(i);
                    if (!craftStack.m_41619_()) {
                        craftStack.m_41774_(1);
                        f_40162_.m_6836_(i, craftStack);
                    }
                }
                // Only the first matching recipe is acted on, so the grid is consumed once per
                // take.
                return;
            }
        }
    }

    @Inject(method = "m_5845_", at = @At("HEAD"), cancellable = true)
    private void onCheckTakeAchievements(ItemStack stack, CallbackInfo ci) {
        for (RuneRecipe recipe : ModRecipes.getAllRecipes(true)) {
            if (RecipeValidator.validateRecipe(f_40162_, f_40163_.m_9236_(), recipe.getId(), recipe.isCustom())) {
                ci.cancel();
                return;
            }
        }
    }
}
