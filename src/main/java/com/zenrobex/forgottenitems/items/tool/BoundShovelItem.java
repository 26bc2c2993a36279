/*
 * Diamond-tier shovel bound to its first user, following the same pattern as BoundAxeItem and
 * BoundPickaxeItem with bound_shovel translation keys. Using it while level.f_46443_ is false and
 * the stack is unbound records the player's m_20149_ under "BoundPlayer" and their name under
 * "BoundPlayerName", then sends an aqua message. isBound, which checks only that the key exists,
 * feeds the drop permission, tooltip, name colour and repair rule. Because binding is skipped for
 * stacks that already carry the key, the first owner is permanent.
 */
package com.zenrobex.forgottenitems.items.tool;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BoundShovelItem extends ShovelItem {
    public BoundShovelItem(Item.Properties properties) {
        // Super receives 1.5 and -3.0. The incoming properties get m_41503_(1561) before being
        // passed on.
        super(Tiers.DIAMOND, 1.5f, -3.0f, properties.m_41503_(1561));
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack item, Player player) {
        // Unbound always allows it. Bound allows it only when shouldPreventRemovalOnDeath finds
        // the player is the binder.
        return !isBound(item) || shouldPreventRemovalOnDeath(item, player);
    }

    public boolean shouldPreventRemovalOnDeath(ItemStack stack, Player player) {
        // False for unbound stacks. For bound ones, the tag is guaranteed present, so reading
        // BoundPlayer cannot hit a null tag.
        if (!isBound(stack)) return false;

        CompoundTag tag = stack.m_41783_();
        String boundPlayerId = tag.m_128461_("BoundPlayer");
        // Compares the stored id with this player's m_20149_. Example: stored A and player A gives
        // true.
        return boundPlayerId.equals(player.m_20149_());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Only an unbound stack, with f_46443_ false, gets tagged. Every other case returns
        // m_19098_ untouched.
        if (!level.f_46443_ && !isBound(itemstack)) {
            CompoundTag tag = itemstack.m_41784_();
            // The id here is what later ownership checks compare against. The name is kept only
            // for display.
            tag.m_128359_("BoundPlayer", player.m_20149_());
            tag.m_128359_("BoundPlayerName", player.m_7755_().getString());

            player.m_213846_(Component.m_237115_("item.forgottenitems.bound_shovel.bound")
                    .m_130940_(ChatFormatting.AQUA));
            return InteractionResultHolder.m_19090_(itemstack);
        }

        return InteractionResultHolder.m_19098_(itemstack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltipComponents, flags);
        // Tooltip adds either the blue bound_to line with the stored name or the grey unbound
        // line, after the super lines.
        if (isBound(stack)) {
            String playerName = stack.m_41783_().m_128461_("BoundPlayerName");
            tooltipComponents.add(Component.m_237110_("item.forgottenitems.bound_shovel.bound_to", playerName)
                    .m_130940_(ChatFormatting.BLUE));
        } else {
            tooltipComponents.add(Component.m_237115_("item.forgottenitems.bound_shovel.unbound")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        Component name = super.m_7626_(stack);
        // Bound stacks have their name restyled blue. Others are returned untouched.
        if (isBound(stack)) {
            return ((MutableComponent)name).m_130940_(ChatFormatting.BLUE);
        }
        return name;
    }

    public boolean isBound(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Null tag or absent key means unbound. The key's value is never examined here.
        return tag != null && tag.m_128441_("BoundPlayer");
    }

    @Override
    public boolean isRepairable(ItemStack stack) {
        // Binding disables repair.
        return !isBound(stack);
    }

    @Override
    public int m_6473_() {
        return 10;
    }
}
