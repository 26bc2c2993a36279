/*
 * Defines an IRON-tier pickaxe whose m_8102_ result for states in tag f_144282_ is 12.0 scaled by
 * a ModConfig multiplier, and 1.0 for anything else. isCorrectToolForDrops accepts the same tag
 * after first excluding tag f_144284_.
 */
package com.zenrobex.forgottenitems.items.tool;

import com.zenrobex.forgottenitems.config.ModConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class HastyPickaxeItem extends PickaxeItem {
    /**
     * Base value for the tagged branch of m_8102_, scaled by the configured multiplier there.
     */
    private static final float GOLD_PICKAXE_SPEED = 12.0F;

    public HastyPickaxeItem(Item.Properties properties) {
        super(Tiers.IRON, 1, -2.8F,
                properties.m_41503_(547));
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // 所有石头类
        if (state.m_204336_(BlockTags.f_144282_)) {
            // A multiplier of 1.5, for example, makes the returned value 12.0 * 1.5 = 18.0.
            float speedMultiplier = ModConfig.HASTY_PICKAXE_SPEED_MULTIPLIER.get().floatValue();
            // 基础速度应该是金镐的速度(12.0F)乘以配置的倍率
            return GOLD_PICKAXE_SPEED * speedMultiplier;
        }
        return 1.0F;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // 排除需要特定工具等级的方块
        if (state.m_204336_(BlockTags.f_144284_)) {
            // The exclusion test runs first, so a state that is in both tags returns false.
            return false;
        }
        // 其他石头类方块
        return state.m_204336_(BlockTags.f_144282_);  // MINEABLE_WITH_PICKAXE tag
    }



    @Override
    public int m_6473_() {
        return 10;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
            List<Component> tooltip, TooltipFlag flag) {
        // Appends two translated lines in blue after the superclass tooltip.
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.forgottenitems.hasty_pickaxe.desc1")
                .m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237115_("item.forgottenitems.hasty_pickaxe.desc2")
                .m_130940_(ChatFormatting.BLUE));
    }
}
