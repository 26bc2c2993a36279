/*
 * Defines a DIAMOND-tier pickaxe that sets off an explosion centred on each block it breaks, then
 * calls m_41622_ on the stack with amount 1. The blast strength comes from ModConfig. States
 * matching Blocks.f_50080_ use a fixed configured value. Other states use their m_60800_ value
 * times a configured multiplier, with a floor of 1.0. The player's m_20147_ flag is saved, set to
 * true through m_20331_ around the explosion, then put back. Whether the blast removes blocks is
 * also read from ModConfig on each break.
 */
package com.zenrobex.forgottenitems.items.tool;

import com.zenrobex.forgottenitems.config.ModConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ExplosionPickaxeItem extends PickaxeItem {

    public ExplosionPickaxeItem(Item.Properties properties) {
        // Applies m_41503_(384) to the caller's properties before handing them to the superclass
        // with tier DIAMOND and the values 1 and -2.8.
        super(Tiers.DIAMOND, 1, -2.8F,
                properties.m_41503_(384));
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Tag f_144282_ decides both this 8.0 versus 1.0 result and isCorrectToolForDrops below,
        // so the two agree only while they test the same tag.
        if (state.m_204336_(BlockTags.f_144282_)) {
            return 8.0F;
        }
        return 1.0F;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.m_204336_(BlockTags.f_144282_);
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state,
            BlockPos pos, LivingEntity entity) {
        // Both conditions must hold for anything below to run; when either fails, the method still
        // returns true.
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            // 计算爆炸威力
            float hardness = state.m_60800_(level, pos);
            float explosionPower;

            // States matching Blocks.f_50080_ ignore the m_60800_ value entirely. For others, a
            // value of 0.5 with a multiplier of 1.5 gives 0.75, which Math.max raises to the 1.0
            // floor.
            if (state.m_60713_(Blocks.f_50080_)) {
                // 黑曜石使用独立配置
                explosionPower = ModConfig.EXPLOSION_PICKAXE_OBSIDIAN_POWER.get().floatValue();
            } else {
                // 其他方块使用硬度乘数
                explosionPower = Math.max(1.0F, hardness *
                        ModConfig.EXPLOSION_PICKAXE_POWER_MULTIPLIER.get().floatValue());
            }

            // 临时设置无敌状态
            boolean wasInvulnerable = player.m_20147_();
            // The value captured on the line above lets the restore after the explosion put back
            // whatever it was, instead of forcing false. The explosion call must stay between the
            // set and the restore.
            player.m_20331_(true);

            // 生成爆炸
            boolean destroysBlocks = ModConfig.EXPLOSION_PICKAXE_DESTROYS_BLOCKS.get();
            // Offsets each axis by 0.5 to reach the middle of the broken block, with the player as
            // source and false for the boolean argument. TNT interaction lets the blast break
            // blocks, while NONE leaves them in place.
            level.m_255391_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
                    pos.m_123343_() + 0.5, explosionPower, false,
                    destroysBlocks ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE);

            // 恢复无敌状态
            player.m_20331_(wasInvulnerable);

            stack.m_41622_(1, entity,
                    (p) -> p.m_21190_(entity.m_7655_()));
        }

        // Returns true whether or not the explosion branch ran.
        return true;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Returns PASS unconditionally, so using this item on a block adds no behaviour of its
        // own.
        return InteractionResult.PASS;
    }

    @Override
    public int m_6473_() {
        return 10;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
            List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Appends two translated lines in blue after whatever the superclass adds.
        tooltip.add(Component.m_237115_("item.forgottenitems.explosion_pickaxe.desc1")
                .m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237115_("item.forgottenitems.explosion_pickaxe.desc2")
                .m_130940_(ChatFormatting.BLUE));
    }
}
