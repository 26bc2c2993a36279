/*
 * Defines a talisman that converts the block hit by a ray trace from the player. It tracks heat as
 * the stack's m_41776_ maximum minus its m_41773_ value. A targeted Blocks.f_49991_ state is
 * replaced with Blocks.f_50016_ and lowers m_41773_ by 10, not below 0. Any other block whose item
 * has a smelting recipe producing a BlockItem becomes that result and raises m_41773_ by 1. World
 * and stack changes happen only where level.f_46443_ is false. The overrides at the top and the
 * tooltip derive their numbers from the same two values.
 */
package com.zenrobex.forgottenitems.items.tool;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class HeatTalismanItem extends Item {

    public HeatTalismanItem(Item.Properties properties) {
        super(properties.m_41503_(1000));
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // True whenever m_41773_ is above 0; a stack at 0 returns false.
        return stack.m_41773_() > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Scales remaining heat to the range 0 to 13 and rounds it. With a maximum of 1000 and
        // m_41773_ at 250, 13 * 750 / 1000 = 9.75, which rounds to 10. At m_41773_ 0 the result is
        // 13.
        return Math.round(13.0F * (getDurability(stack) - stack.m_41773_()) / getDurability(stack));
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // Fixed RGB value 0xFF5500, whatever the stack's state.
        return 0xFF5500;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Always true, independent of the stack.
        return true;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Takes the superclass name and applies GOLD formatting to it.
        return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.GOLD);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();

        // A use without a player returns PASS, since the ray trace below needs one.
        if (player == null)
            return InteractionResult.PASS;

        // 使用方块碰撞检测来正确获取目标方块
        BlockHitResult hitResult = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
        // The target comes from the player ray trace using SOURCE_ONLY fluid handling, not from
        // the context's clicked position. Anything other than a block hit returns PASS.
        if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResult.PASS;
        }

        BlockPos pos = hitResult.m_82425_();
        BlockState state = level.m_8055_(pos);
        ItemStack stack = context.m_43722_();

        // This branch is checked before the heat limit, so it runs even at the maximum. It lowers
        // m_41773_ by 10 with a floor of 0, so 4 becomes 0. It also sets the position with flag 3,
        // plays a sound with randomised pitch and emits 8 particles at random points inside the
        // block.
        if (state.m_60713_(Blocks.f_49991_)) {
            if (!level.f_46443_) {
                stack.m_41721_(Math.max(0, stack.m_41773_() - 10));
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS,
                        0.5F, 2.6F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.8F);
                // 在方块内的随机位置生成粒子
                for (int i = 0; i < 8; i++) {
                    ((ServerLevel) level).m_8767_(ParticleTypes.f_123755_,
                            pos.m_123341_() + Math.random(),
                            pos.m_123342_() + Math.random(),
                            pos.m_123343_() + Math.random(),
                            1, 0, 0, 0, 0);
                }
            }
            // Both sides return here, but only the side where f_46443_ is false changes the world
            // or the stack.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Smelting is tried only while m_41773_ is below the maximum; at the maximum the method
        // falls through to PASS.
        if (stack.m_41773_() < getDurability(stack)) {

            // Looks up a smelting recipe for a one-slot container holding a single item of the
            // block, so only blocks whose item form has a recipe qualify.
            Optional<SmeltingRecipe> recipe = level.m_7465_()
                    .m_44015_(RecipeType.f_44108_,
                            new SimpleContainer(new ItemStack(state.m_60734_())),
                            level);

            if (recipe.isPresent()) {
                ItemStack result = recipe.get().m_8043_(level.m_9598_());
                // Results that are not BlockItems fall through to PASS without touching the block
                // or the stack.
                if (result.m_41720_() instanceof BlockItem blockItem) {
                    if (!level.f_46443_) {
                        level.m_7731_(pos, blockItem.m_40614_().m_49966_(), 3);
                        // Each smelt raises m_41773_ by one, so the stored heat drops by one per
                        // block. The placed state is the result block's default state, so
                        // properties of the original block are not carried over.
                        stack.m_41721_(stack.m_41773_() + 1);
                        // 在中心添加粒子效果
                        level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS,
                                0.3F, 0.8F);
                        ((ServerLevel) level).m_8767_(ParticleTypes.f_123755_,
                                pos.m_123341_() + 0.5,
                                pos.m_123342_() + 0.5,
                                pos.m_123343_() + 0.5,
                                1, 0, 0, 0, 0);
                    }
                    return InteractionResult.m_19078_(level.f_46443_);
                }
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltipComponents, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltipComponents, flag);
        tooltipComponents.add(Component.m_237115_("item.forgottenitems.heat_talisman.lore")
                .m_130940_(ChatFormatting.GRAY));
        // Heat is the maximum minus m_41773_. With a maximum of 1000 and m_41773_ at 250, the line
        // receives 750 and 1000 as its arguments.
        int heat = getDurability(stack) - stack.m_41773_();
        tooltipComponents.add(Component.m_237110_("item.forgottenitems.heat_talisman.stored_heat",
                        heat, getDurability(stack))
                .m_130940_(ChatFormatting.GOLD));
    }

    /**
     * Reads the maximum from the stack through m_41776_ instead of a constant, so every
     * calculation follows the stack's own value.
     */
    private int getDurability(ItemStack stack) {
        return stack.m_41776_();
    }
}
