/*
 * Owns the reader's container and a one-value ContainerData whose value is the recipe id of the
 * stack in the rune slot. Menus are built over these same objects, so a menu and the block entity
 * share one inventory. Change notices from the container are forwarded to the block entity's
 * m_6596_. Only the rune is written to NBT; the display slots are rebuilt from it when a menu
 * opens.
 */
package com.zenrobex.forgottenitems.items.blocks.entity;

import com.zenrobex.forgottenitems.items.blocks.menu.RuneReaderMenu;
import com.zenrobex.forgottenitems.registry.ModBlockEntities;
import com.zenrobex.forgottenitems.util.ModHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class RuneReaderBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Taken from the menu's constant, so that the container index and the menu index agree on 9.
     */
    public static final int RUNE_SLOT = RuneReaderMenu.RUNE_SLOT;
    // 0-8 展示材料, 9 符文 (高级: 10 展示产物)
    private final SimpleContainer container;
    private final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            // Worked out again from the rune slot on every read, so the value cannot drift from
            // the rune. The index is ignored because there is only one value.
            return ModHelper.getRecipeId(container.m_8020_(RUNE_SLOT));
        }

        @Override
        public void m_8050_(int index, int value) {
        }

        @Override
        public int m_6499_() {
            return 1;
        }
    };

    public RuneReaderBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.RUNE_READER.get(), pos, state, 10);
    }

    /**
     * Subclasses choose the type and the container size. The container is created here so that its
     * override can reach this instance.
     */
    protected RuneReaderBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
        super(type, pos, state);
        this.container = new SimpleContainer(size) {
            @Override
            public void m_6596_() {
                // Forwards every slot change, display slots included, to the block entity.
                RuneReaderBlockEntity.this.m_6596_();
            }
        };
    }

    public SimpleContainer getContainer() {
        return container;
    }

    public ContainerData getContainerData() {
        return data;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.forgottenitems.rune_reader");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new RuneReaderMenu(id, inventory, container, data);
    }

    // 只保存符文, 展示的物品由符文槽重新生成
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Written under "rune" even when the slot is empty.
        tag.m_128365_("rune", container.m_8020_(RUNE_SLOT).m_41739_(new CompoundTag()));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Only the rune slot is restored. The display slots stay as they are until a menu opens
        // and refreshes them.
        container.m_6836_(RUNE_SLOT, ItemStack.m_41712_(tag.m_128469_("rune")));
    }
}
