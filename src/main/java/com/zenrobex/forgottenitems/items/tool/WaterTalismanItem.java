/*
 * Item with 1000 durability that, where f_46443_ is false, places the default state of
 * Blocks.f_49990_ next to the clicked face. The target position must pass m_46859_ or hold
 * Fluids.f_76193_, and each placement costs one durability. setDamage shrinks the stack by one and
 * plays a sound at a holding player once damage reaches the maximum. The bar overrides show a bar
 * only after the first use and derive its width and colour from the remaining fraction.
 */
package com.zenrobex.forgottenitems.items.tool;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public class WaterTalismanItem extends Item {
    public WaterTalismanItem(Properties properties) {
        super(properties.m_41503_(1000));
    }

    @Override
    public void setDamage(ItemStack stack, int damage) {
        super.setDamage(stack, damage);

        // With a maximum of 1000, any damage of 1000 or more removes one item; the sound plays
        // only when m_41609_ returns a Player.
        if (damage >= stack.m_41776_()) {
            stack.m_41774_(1);
            if (stack.m_41609_() instanceof Player player) {
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12018_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Direction direction = context.m_43719_();

        // The target is the block next to the clicked one, on the side of the clicked face.
        BlockPos targetPos = pos.m_121945_(direction);

        // Use is refused once damage reaches the maximum; that case and a failed target check both
        // return FAIL.
        if (!level.f_46443_ && context.m_43722_().m_41773_() < context.m_43722_().m_41776_()) {
            if (level.m_46859_(targetPos) || level.m_8055_(targetPos).m_60722_(Fluids.f_76193_)) {
                level.m_7731_(targetPos, Blocks.f_49990_.m_49966_(), 3);

                ItemStack stack = context.m_43722_();
                // Damage goes through m_220157_ with null in the last argument and the random
                // source of the context's player.
                stack.m_220157_(1, context.m_43723_().m_217043_(), null);
                return InteractionResult.SUCCESS;
            }
        }

        return InteractionResult.FAIL;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents,
                        TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        tooltipComponents.add(Component.m_237115_("item.forgottenitems.water_talisman.description")
                .m_130940_(ChatFormatting.BLUE));

        // The remaining-uses line appears only after the first use: at damage 250 it shows 1000 -
        // 250 = 750.
        if (stack.m_41773_() > 0) {
            int remainingDurability = stack.m_41776_() - stack.m_41773_();
            tooltipComponents.add(Component.m_237110_("item.forgottenitems.water_talisman.durability",
                    remainingDurability));
        }
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        return stack.m_41773_() > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Bar width on a 0 to 13 scale: damage 250 of 1000 gives round(13 - 3.25) = round(9.75) =
        // 10.
        return Math.round(13.0F - stack.m_41773_() * 13.0F / stack.m_41776_());
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // durability is the remaining fraction, packed as red in bits 16 and up, green in bits 8
        // to 15 and blue in the low byte. At 0.5 this gives blue 1, green 32 and red 127.
        float durability = (float) (stack.m_41776_() - stack.m_41773_()) / stack.m_41776_();
        return ((int)(durability * 3))
                | ((int)(durability * 64) << 8)
                | ((int)(durability * 255) << 16);
    }

    @Override
    public int m_6473_() {
        return 0;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
