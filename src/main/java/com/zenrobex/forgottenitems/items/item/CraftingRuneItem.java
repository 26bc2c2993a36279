/*
 * Defines a rune item whose NBT "recipe_id" and "is_custom" entries select a RuneRecipe. The
 * tooltip method shows that recipe's output item, and the nested ColorHandler tints layer 1 of the
 * item. Both paths pass the recipe id and the seed from ModHelper.getSeed to
 * RuneColor.getColorById, so within one world the text color and the tint come from the same
 * RuneColor.
 */
package com.zenrobex.forgottenitems.items.item;

import com.zenrobex.forgottenitems.config.ModConfig;
import com.zenrobex.forgottenitems.recipe.ModRecipes;
import com.zenrobex.forgottenitems.recipe.RuneRecipe;
import com.zenrobex.forgottenitems.util.ModHelper;
import com.zenrobex.forgottenitems.util.RuneColor;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.nbt.CompoundTag;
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
        // 检查是否在客户端
        if (level == null || !level.f_46443_) {
            // Nothing is added when level is null or its f_46443_ flag is false, because the seed
            // lookup below needs that level.
            return;
        }

        // 只在创造模式且配置启用时显示
        Player player = Minecraft.m_91087_().f_91074_;
        // The output line needs three things: a non-null Minecraft player, m_7500_ true for that
        // player, and SHOW_RECIPE_OUTPUT_CREATIVE enabled. If any of them fails, the tooltip is
        // left unchanged.
        if (player == null || !player.m_7500_() || !ModConfig.SHOW_RECIPE_OUTPUT_CREATIVE.get()) {
            return;
        }

        CompoundTag tag = stack.m_41783_();
        // A stack with no tag, or with a tag but no "recipe_id" key, gets no output line.
        if (tag != null && tag.m_128441_("recipe_id")) {
            int recipeId = tag.m_128451_("recipe_id");
            boolean isCustom = tag.m_128471_("is_custom");
            RuneRecipe recipe = ModRecipes.getRecipe(recipeId, isCustom);

            // If ModRecipes.getRecipe finds nothing for this id and flag, it returns null and no
            // line is added.
            if (recipe != null) {
                Item output = recipe.getOutput();
                long worldSeed = ModHelper.getSeed(level);
                RuneColor color = RuneColor.getColorById(recipeId, worldSeed);

                // 显示输出物品信息
                tooltip.add(Component.m_237115_("tooltip.forgottenitems.crafting_rune.output")
                        .m_7220_(output.m_41466_())
                        .m_130948_(Style.f_131099_.m_131148_(color.getChatColor())));
            }
        }
    }

    // 颜色处理器
    public static class ColorHandler implements ItemColor {
        @Override
        public int m_92671_(ItemStack stack, int tintIndex) {
            // Only tint layer 1 is colored, and only for a stack with a tag holding "recipe_id".
            // The m_41782_ check comes first, so m_41783_ is never dereferenced on an untagged
            // stack. Unlike the tooltip, this lookup ignores "is_custom" and depends only on the
            // id and the seed.
            if (tintIndex == 1 && stack.m_41782_() && stack.m_41783_().m_128441_("recipe_id")) {
                int recipeId = stack.m_41783_().m_128451_("recipe_id");
                Level level = Minecraft.m_91087_().f_91073_;
                if (level != null) {
                    long worldSeed = ModHelper.getSeed(level);
                    return RuneColor.getColorById(recipeId, worldSeed).getColor();
                }
            }
            // White is the fallback for other layers, untagged stacks, or when the client has no
            // level loaded.
            return 0xFFFFFF;
        }
    }
}
