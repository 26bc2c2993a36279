/*
 * A rune item whose properties pass through m_41487_(1) and whose NBT may hold a recipe_id. When
 * the local player's m_7500_() is true and SHOW_RECIPE_OUTPUT_CREATIVE is on, the tooltip names
 * the recipe's output in a colour RuneColor picks from the id and the world seed. The nested
 * ColorHandler tints layer 1 from the same id-and-seed RuneColor entry.
 */
package com.zenrobex.forgottenitems.items;

import com.zenrobex.forgottenitems.config.ModConfig;
import com.zenrobex.forgottenitems.util.ModHelper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CraftingRuneItem extends Item {
    public CraftingRuneItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The level must be non-null with its f_46443_ flag set, since the player is read from the
        // Minecraft client instance.
        if (level != null && level.f_46443_) {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null && player.m_7500_() && ModConfig.SHOW_RECIPE_OUTPUT_CREATIVE.get()) {
                // Stacks without a tag or without recipe_id add nothing. is_custom is read
                // alongside so ModHelper resolves the output with the same flag the rune carries.
                if (stack.m_41782_() && stack.m_41783_().m_128441_("recipe_id")) {
                    int recipeId = stack.m_41783_().m_128451_("recipe_id");
                    boolean isCustom = stack.m_41783_().m_128471_("is_custom");
                    Item output = ModHelper.getRecipeOutput(recipeId, isCustom);
                    long worldSeed = ModHelper.getSeed(level);
                    RuneColor color = RuneColor.getColorById(recipeId, worldSeed);

                    // When getRecipeOutput returns null no line is added, even though the colour
                    // was already computed.
                    if (output != null) {
                        tooltip.add(Component.m_237113_("输出: ")
                                .m_7220_(output.m_41466_())
                                .m_130948_(Style.f_131099_.m_131148_(color.getChatColor())));
                    }
                }
            }
        }
    }

    public static class ColorHandler implements ItemColor {
        @Override
        public int m_92671_(ItemStack stack, int tintIndex) {
            // Only tint layer 1 on a tagged stack is coloured, and the colour depends on recipe_id
            // and the seed alone, not on is_custom.
            if (tintIndex == 1 && stack.m_41782_()) {
                if (stack.m_41783_().m_128441_("recipe_id")) {
                    int recipeId = stack.m_41783_().m_128451_("recipe_id");
                    Level level = Minecraft.m_91087_().f_91073_;
                    if (level != null) {
                        long worldSeed = ModHelper.getSeed(level);
                        return RuneColor.getColorById(recipeId, worldSeed).getColor();
                    }
                }
            }
            // Layer 0, untagged stacks, stacks without recipe_id and the case with no client level
            // all fall back to 0xFFFFFF.
            return 0xFFFFFF;
        }
    }
}
