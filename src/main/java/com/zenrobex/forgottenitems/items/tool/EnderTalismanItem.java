/*
 * Single-item teleporter with durability. On use it checks the cooldown, does nothing further on
 * the side where level.f_46443_ is true, then aims 50 units along the look vector from the eye
 * position. findTargetPos clips a ray to pick the landing point, teleportPlayer moves the player
 * while keeping rotation, and playTeleportEffects adds particles and sound. A 40-tick cooldown
 * follows, and one point of damage is applied unless f_35937_ is set. The bar colour and tooltip
 * are both derived from m_41776_ minus m_41773_.
 */
package com.zenrobex.forgottenitems.items.tool;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class EnderTalismanItem extends Item {
    /**
     * Multiplier on each look-vector component to form the ray end point.
     */
    private static final int TELEPORT_DISTANCE = 50;
    /**
     * Cooldown length in ticks, set after every successful teleport.
     */
    private static final int COOLDOWN_TICKS = 40;

    public EnderTalismanItem(Item.Properties pProperties) {
        super(pProperties.m_41499_(1000));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // 冷却时间检查
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // The client returns here with no teleport. Every world change below happens only on the
        // other side.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        // 计算目标位置
        Vec3 lookVec = player.m_20154_();
        Vec3 startPos = player.m_146892_();
        // Example: eye at (10, 65, 10) looking along (0, 0, 1) gives a target of (10, 65, 60).
        Vec3 targetPos = startPos.m_82520_(
                lookVec.f_82479_ * TELEPORT_DISTANCE,
                lookVec.f_82480_ * TELEPORT_DISTANCE,
                lookVec.f_82481_ * TELEPORT_DISTANCE
        );

        // 查找有效的目标位置
        Vec3 finalPos = findTargetPos(level, startPos, targetPos, player);

        // 执行传送
        Vec3 origin = player.m_20182_();
        teleportPlayer(player, finalPos);
        playTeleportEffects(level, origin, finalPos);

        // 设置冷却时间
        player.m_36335_().m_41524_(this, COOLDOWN_TICKS);

        // 消耗耐久
        if (!player.m_150110_().f_35937_) {
            // The callback runs when the stack breaks. The sound pitch is 0.8 plus 0.4 times a
            // random value.
            stack.m_41622_(1, player, p -> {
                p.m_21190_(hand);
                p.m_5496_(SoundEvents.f_12018_, 0.8F,
                        0.8F + level.m_213780_().m_188501_() * 0.4F);
            });
        }

        return InteractionResultHolder.m_19090_(stack);
    }

    private Vec3 findTargetPos(Level level, Vec3 startPos, Vec3 endPos, Player player) {
        // VISUAL block shapes, fluids ignored, player as context. Blocks are hit but water and
        // lava are passed through.
        BlockHitResult hitResult = level.m_45547_(new ClipContext(
                startPos, endPos,
                ClipContext.Block.VISUAL,
                ClipContext.Fluid.NONE,
                player
        ));

        if (hitResult.m_6662_() == HitResult.Type.MISS) {
            // Nothing in range, so the full 50-unit end point is used even if it is in mid-air.
            return endPos;
        }

        // 安全位置检查
        BlockPos hitPos = hitResult.m_82425_();
        BlockPos abovePos = hitPos.m_7494_();
        BlockPos twoAbovePos = abovePos.m_7494_();

        // Both blocks above the hit block must pass m_60795_. If they do, the player is centred on
        // top: a hit at (3, 64, 7) gives (3.5, 65, 7.5).
        if (level.m_8055_(abovePos).m_60795_() &&
                level.m_8055_(twoAbovePos).m_60795_()) {
            return new Vec3(
                    hitPos.m_123341_() + 0.5,
                    hitPos.m_123342_() + 1,
                    hitPos.m_123343_() + 0.5
            );
        }

        // When the space above fails the check, the exact ray hit location is used instead.
        return hitResult.m_82450_();
    }

    private void teleportPlayer(Player player, Vec3 targetPos) {
        // Yaw and pitch are read before m_6021_ and written back after it, so the move does not
        // change where the player faces.
        float yaw = player.m_146908_();
        float pitch = player.m_146909_();

        player.m_6021_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_);
        player.m_146922_(yaw);
        player.m_146926_(pitch);
        player.m_183634_();
    }

    private void playTeleportEffects(Level level, Vec3 startPos, Vec3 endPos) {
        // Effects only run on a ServerLevel. Each end gets 50 particles, raised 1.0, spread 0.5
        // per axis, speed 0.1. The sound plays at the destination with no excluded player.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123760_,
                    startPos.f_82479_, startPos.f_82480_ + 1.0, startPos.f_82481_,
                    50, 0.5, 0.5, 0.5, 0.1
            );
            serverLevel.m_8767_(
                    ParticleTypes.f_123760_,
                    endPos.f_82479_, endPos.f_82480_ + 1.0, endPos.f_82481_,
                    50, 0.5, 0.5, 0.5, 0.1
            );

            level.m_6263_(null, endPos.f_82479_, endPos.f_82480_, endPos.f_82481_,
                    SoundEvents.f_11852_,
                    SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // The bar shows whenever m_41768_ is true for the stack.
        return stack.m_41768_();
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // Remaining fraction of max durability. Example: max 1000 with 250 damage gives 0.75, so
        // 0.25 goes to m_14169_ with 1.0 and 1.0.
        float durability = (float)(stack.m_41776_() - stack.m_41773_()) / stack.m_41776_();
        return Mth.m_14169_(durability / 3.0F, 1.0F, 1.0F);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.forgottenitems.ender_talisman.desc")
                .m_130940_(ChatFormatting.BLUE));

        int uses = stack.m_41776_() - stack.m_41773_();
        tooltip.add(Component.m_237110_("item.forgottenitems.ender_talisman.uses",
                        uses, stack.m_41776_())
                .m_130940_(ChatFormatting.GREEN));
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
