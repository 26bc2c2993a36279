/*
 * The block entity for the advanced reader. It is the base entity with an 11-slot container, where
 * slot 10 shows the recipe output, plus its own translation key and a menu of the advanced kind.
 * The menu works on the same container and data objects that the base class owns.
 */
package com.zenrobex.forgottenitems.items.blocks.entity;

import com.zenrobex.forgottenitems.items.blocks.menu.AdvancedRuneReaderMenu;
import com.zenrobex.forgottenitems.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class AdvancedRuneReaderBlockEntity extends RuneReaderBlockEntity {
    public AdvancedRuneReaderBlockEntity(BlockPos pos, BlockState state) {
        // 11 slots: 9 display slots, the rune at 9, and the output at 10. The base constructor
        // uses 10.
        super(ModBlockEntities.ADVANCED_RUNE_READER.get(), pos, state, 11);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.forgottenitems.advanced_rune_reader");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu gets the entity's own container, so changes made in the menu land directly in
        // the block entity.
        return new AdvancedRuneReaderMenu(id, inventory, getContainer(), getContainerData());
    }
}
