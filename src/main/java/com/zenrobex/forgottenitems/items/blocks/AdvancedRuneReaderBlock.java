/*
 * The advanced form of the rune reader block. It inherits the base block's menu opening, drop rule
 * and render shape, and differs only in the block entity it creates and the flag it passes to the
 * particle helper.
 */
package com.zenrobex.forgottenitems.items.blocks;

import com.zenrobex.forgottenitems.client.ClientProxy;
import com.zenrobex.forgottenitems.items.blocks.entity.AdvancedRuneReaderBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AdvancedRuneReaderBlock extends RuneReaderBlock {
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The advanced entity has an 11-slot container instead of 10.
        return new AdvancedRuneReaderBlockEntity(pos, state);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Passes true, where the base block passes false.
        ClientProxy.spawnEnchantingParticles(level, pos, true);
    }
}
