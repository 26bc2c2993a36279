/*
 * Diamond-tier pickaxe with 852 durability. Where f_46443_ is false and the first block mined has
 * any of eight block tags, it breaks the whole connected group of that block type. m_6813_ routes
 * such blocks to mineVein, a breadth-first search over the 26 surrounding positions. The search
 * stops at the block count from ModConfig or when the stack's damage reaches its maximum. Mining
 * speed and correct drops both depend on the BlockTags.f_144282_ tag.
 */
package com.zenrobex.forgottenitems.items.tool;

import com.zenrobex.forgottenitems.config.ModConfig;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class VeinPickaxeItem extends PickaxeItem {

    public VeinPickaxeItem(Properties properties) {
        // Passes 1 and -2.8f to PickaxeItem as attack damage and attack speed, and sets 852
        // durability on the given properties.
        super(Tiers.DIAMOND, 1, -2.8f,
                properties.m_41503_(852));
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state,
                           BlockPos pos, LivingEntity entity) {

        // For matching blocks the parent m_6813_ is skipped; mineVein does the durability loss
        // itself, one point per block broken.
        if (!level.f_46443_ && isOreBlock(state)) {
            mineVein(stack, level, state, pos, entity);
            return true;
        }

        return super.m_6813_(stack, level, state, pos, entity);
    }

    /**
     * True if the state has any one of the eight tags; mineVein then breaks only the start block's
     * own type.
     */
    private boolean isOreBlock(BlockState state) {
        return state.m_204336_(BlockTags.f_144262_) ||
                state.m_204336_(BlockTags.f_144264_) ||
                state.m_204336_(BlockTags.f_144259_) ||
                state.m_204336_(BlockTags.f_144263_) ||
                state.m_204336_(BlockTags.f_13043_) ||
                state.m_204336_(BlockTags.f_144258_) ||
                state.m_204336_(BlockTags.f_144261_) ||
                state.m_204336_(BlockTags.f_144260_);
    }

    // 从起点向周围 26 个方向广度优先扩展, 挖掉相连的同种方块
    private void mineVein(ItemStack stack, Level level, BlockState targetState,
                          BlockPos startPos, LivingEntity entity) {
        // visited holds every position ever queued, not only mined ones, so each position is read
        // at most once per call; the start is added first so no neighbour can queue it again.
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> toVisit = new LinkedList<>();
        visited.add(startPos);
        toVisit.offer(startPos);

        Block targetBlock = targetState.m_60734_();
        int mined = 0;
        int maxVeinSize = ModConfig.VEIN_PICKAXE_MAX_BLOCKS.get();

        // Ends when the queue is empty or mined reaches the configured maximum; a maximum of 0
        // breaks nothing, not even the start position.
        while (!toVisit.isEmpty() && mined < maxVeinSize) {
            BlockPos currentPos = toVisit.poll();
            BlockState currentState = level.m_8055_(currentPos);

            // A position holding another block type is skipped without queuing its neighbours, so
            // the search spreads only through the target block.
            if (currentState.m_60734_() != targetBlock) {
                continue;
            }

            // The start position is handled like the others: each match is passed to m_46953_ with
            // true and the entity, counts one toward the limit and costs one durability.
            level.m_46953_(currentPos, true, entity);
            mined++;

            stack.m_41622_(1, entity, (p) -> {
                p.m_21190_(p.m_7655_());
            });

            // Stops once m_41773_ reaches m_41776_, leaving any still-queued blocks in place.
            if (stack.m_41773_() >= stack.m_41776_()) {
                break;
            }

            // All 26 offsets of the 3x3x3 cube are queued, edges and corners included, so
            // diagonally touching blocks join the vein.
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) continue;

                        BlockPos neighborPos = currentPos.m_7918_(x, y, z);
                        if (!visited.contains(neighborPos)) {
                            visited.add(neighborPos);
                            toVisit.offer(neighborPos);
                        }
                    }
                }
            }
        }
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Blocks.f_50080_ gets half the parent speed, blocks in the f_144282_ tag the full parent
        // speed, and everything else 1.0f.
        if (state.m_60713_(Blocks.f_50080_)) {
            return super.m_8102_(stack, state) * 0.5f;
        }
        if (state.m_204336_(BlockTags.f_144282_)) {
            return super.m_8102_(stack, state);
        }
        return 1.0f;
    }

    @Override
    public int m_6473_() {
        return 10;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // Only the f_144282_ tag decides drops; the tier plays no part here.
        return state.m_204336_(BlockTags.f_144282_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.forgottenitems.vein_pickaxe.desc1").m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237115_("item.forgottenitems.vein_pickaxe.desc2").m_130940_(ChatFormatting.BLUE));
    }
}
