/*
 * Defines a DIAMOND-tier pickaxe that returns a config-boosted m_8102_ value for states matching
 * Blocks.f_50080_, the plain base for other states in tag f_144282_, and 1.0 otherwise.
 * isCorrectToolForDrops accepts exactly that tag.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ObsidianHarvesterItem extends PickaxeItem {
    /**
     * Base shared by both branches of m_8102_; the f_50080_ branch multiplies it by a ModConfig
     * value.
     */
    private static final float BASE_DESTROY_SPEED = 8.0F;

    public ObsidianHarvesterItem(Item.Properties properties) {
        super(Tiers.DIAMOND, 1, -2.8F,
                properties.m_41503_(672));
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // 首先检查是否是黑曜石
        if (state.m_60713_(Blocks.f_50080_)) {
            // Checked before the tag test, so a matching state gets the multiplied value even if
            // it is also in the tag. A multiplier of 2.5, for example, gives 8.0 * 2.5 = 20.0.
            float obsidianMultiplier = ModConfig.OBSIDIAN_HARVESTER_MULTIPLIER.get().floatValue();
            return BASE_DESTROY_SPEED * obsidianMultiplier;
        }
        // 其他所有石头类方块都保持钻石镐速度
        if (state.m_204336_(BlockTags.f_144282_)) {
            return BASE_DESTROY_SPEED;
        }
        // States that fail both checks get 1.0.
        return 1.0F;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // 允许所有镐类可以挖掘的方块
        return state.m_204336_(BlockTags.f_144282_);
    }

    @Override
    public int m_6473_() {
        return 10;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
            List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Appends two translated lines in blue after the superclass tooltip.
        tooltip.add(Component.m_237115_("item.forgottenitems.obsidian_harvester.desc1")
                .m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237115_("item.forgottenitems.obsidian_harvester.desc2")
                .m_130940_(ChatFormatting.BLUE));
    }
}
