/*
 * Right-click dash item with 1000 durability. Where f_46443_ is true, a use only sends a
 * WindTalismanPacket through ModMessages. On the other side, performDash sets a horizontal
 * velocity along the look direction, plays sound and particles, and may turn off gravity for 5
 * ticks. The item then gets a 40-tick cooldown, stored as a float in the DASH_COOLDOWN_TAG tag and
 * registered through m_36335_, and loses one durability. m_6883_ counts the tag value down by one
 * per call where f_46443_ is false.
 */
package com.zenrobex.forgottenitems.items.tool;

import com.zenrobex.forgottenitems.network.ModMessages;
import com.zenrobex.forgottenitems.network.WindTalismanPacket;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WindTalismanItem extends Item {
    private static final String DASH_COOLDOWN_TAG = "DashCooldown";

    public WindTalismanItem(Properties properties) {
        super(properties.m_41503_(1000));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Both the tag counter and m_36335_ must be clear: either one alone blocks the dash.
        float cooldownTicks = stack.m_41784_().m_128457_(DASH_COOLDOWN_TAG);

        if (cooldownTicks > 0 || player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // On this side the dash, cooldown and damage are all left to the packet's receiver; only
        // the same success result is returned.
        if (level.f_46443_) {
            ModMessages.sendToServer(new WindTalismanPacket());
            return InteractionResultHolder.m_19090_(stack);
        } else {
            performDash(player);

            // Tag counter and m_36335_ both start at 40; the tag counts down only through m_6883_,
            // one per call.
            stack.m_41784_().m_128350_(DASH_COOLDOWN_TAG, 40F);
            player.m_36335_().m_41524_(this, 40);

            stack.m_41622_(1, player, p -> p.m_21190_(hand));
            return InteractionResultHolder.m_19090_(stack);
        }
    }

    private void performDash(Player player) {
        Vec3 lookVec = player.m_20154_();
        double x = lookVec.f_82479_;
        double z = lookVec.f_82481_;

        // Normalising x and z makes the horizontal speed independent of pitch; looking straight up
        // or down gives length 0, and the check leaves x and z at 0 so the dash is purely
        // vertical.
        double horizontalLength = Math.sqrt(x * x + z * z);
        if (horizontalLength > 0) {
            x /= horizontalLength;
            z /= horizontalLength;
        }

        double dashVelocity = 0.18;
        double pushFactor = 0.075;
        double upwardBoost = 0.15;
        double currentVerticalSpeed = player.m_20184_().f_82480_;

        // Falling adds half the downward speed to the boost, capped at 0.1: a vertical speed of
        // -0.1 gives 0.15 + 0.05 = 0.2, and -0.3 gives 0.15 + 0.1 = 0.25.
        if (currentVerticalSpeed < 0) {
            upwardBoost += Math.min(Math.abs(currentVerticalSpeed) * 0.5, 0.1);
        }

        // Horizontal speed is 0.18 * 6 = 1.08 along the unit direction; vertical becomes current
        // speed plus boost, so -0.3 ends at -0.3 + 0.25 = -0.05.
        player.m_20334_(
                x * dashVelocity * 6,
                currentVerticalSpeed + upwardBoost,
                z * dashVelocity * 6
        );

        // m_5997_ is then called with 6 * 0.075 = 0.45 times the same unit direction and no
        // vertical part.
        player.m_5997_(
                x * 6 * pushFactor,
                0,
                z * 6 * pushFactor
        );

        if (!player.m_9236_().f_46443_ && player.m_9236_() instanceof ServerLevel serverLevel) {
            playDashEffects(serverLevel, player);
        }

        player.f_19812_ = true;
        player.f_19864_ = true;
        player.f_19789_ = 0.0F;
        player.f_19802_ = 5;

        // 空中冲刺时暂时取消重力, 5 tick 后恢复
        if (!player.m_20096_()) {
            // m_20242_(true) is called whenever m_20096_ is false, but the restoring task is
            // scheduled only in a ServerLevel; that task, due at m_129921_ plus 5, is the only
            // place m_20242_(false) is called.
            player.m_20242_(true);
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_7654_().m_6937_(
                        new TickTask(
                                serverLevel.m_7654_().m_129921_() + 5,
                                () -> player.m_20242_(false)
                        )
                );
            }
        }
    }

    private void playDashEffects(ServerLevel level, Player player) {
        level.m_6263_(null,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                SoundEvents.f_12230_,
                SoundSource.PLAYERS,
                1.0F,
                1.5F);

        Vec3 pos = player.m_20182_();
        // Twenty particles, each offset at random by at most 0.25 blocks per axis from m_20182_.
        for (int i = 0; i < 20; i++) {
            double offsetX = (Math.random() - 0.5) * 0.5;
            double offsetY = (Math.random() - 0.5) * 0.5;
            double offsetZ = (Math.random() - 0.5) * 0.5;

            level.m_8767_(ParticleTypes.f_123796_,
                    pos.f_82479_ + offsetX,
                    pos.f_82480_ + offsetY,
                    pos.f_82481_ + offsetZ,
                    1, 0, 0, 0, 0.1);
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (!level.f_46443_) {
            float cooldownTicks = stack.m_41784_().m_128457_(DASH_COOLDOWN_TAG);
            if (cooldownTicks > 0) {
                stack.m_41784_().m_128350_(DASH_COOLDOWN_TAG, cooldownTicks - 1);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.forgottenitems.wind_talisman.lore").m_130940_(ChatFormatting.GRAY));

        // Shows remaining uses over the maximum, e.g. 1000 - 12 = 988 of 1000; unlike the other
        // tooltips here, the parent's lines are not added first.
        int uses = stack.m_41776_() - stack.m_41773_();
        tooltip.add(Component.m_237110_("item.forgottenitems.wind_talisman.uses", uses, stack.m_41776_())
                .m_130940_(ChatFormatting.GREEN));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        return stack.m_41773_() > 0;
    }

    @Override
    public int m_6473_() {
        return 0;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }
}
