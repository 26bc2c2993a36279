/*
 * A block that carries a RuneReaderBlockEntity. Using the block on the server opens that entity's
 * menu and sends the block position to the client. When the block is replaced by a different
 * block, only the rune slot's stack is dropped. Particles are handed to ClientProxy with a flag
 * that tells the basic reader from the advanced one.
 */
package com.zenrobex.forgottenitems.items.blocks;

import com.zenrobex.forgottenitems.client.ClientProxy;
import com.zenrobex.forgottenitems.items.blocks.entity.RuneReaderBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class RuneReaderBlock extends BaseEntityBlock {
    public RuneReaderBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60999_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new RuneReaderBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // 服务端打开菜单, 并把方块位置发给客户端
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer
                && level.m_7702_(pos) instanceof RuneReaderBlockEntity blockEntity) {
            NetworkHooks.openScreen(serverPlayer, blockEntity, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // 破坏时只掉落符文, 不掉落展示的物品
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Nothing drops when the new state's block is the same as the old one. Only RUNE_SLOT
        // drops, because the display slots are regenerated from the rune.
        if (!state.m_60713_(newState.m_60734_())
                && level.m_7702_(pos) instanceof RuneReaderBlockEntity blockEntity) {
            Block.m_49840_(level, pos, blockEntity.getContainer().m_8020_(RuneReaderBlockEntity.RUNE_SLOT));
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        ClientProxy.spawnEnchantingParticles(level, pos, false);
    }
}
