/*
 * Lays out the slots in a fixed order: nine display slots, the rune slot, an optional output slot,
 * then 27 inventory slots and 9 hotbar slots. Because display slots come first, menu indices match
 * container indices 0 to 9 (and 10). playerStart marks where the player slots begin, so one
 * shift-click routine serves both reader kinds. Shift-click moves the rune out to the player, and
 * moves crafting runes from the player into the rune slot only.
 */
package com.zenrobex.forgottenitems.items.blocks.menu;

import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.items.blocks.menu.slot.AdvancedRuneInputSlot;
import com.zenrobex.forgottenitems.items.blocks.menu.slot.RuneInputSlot;
import com.zenrobex.forgottenitems.registry.ModMenuTypes;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RuneReaderMenu extends AbstractContainerMenu {
    public static final int RUNE_SLOT = 9;
    protected final Container container;
    // 玩家背包的第一个槽位
    private final int playerStart;

    public RuneReaderMenu(int id, Inventory inventory, Container container, ContainerData data) {
        this(ModMenuTypes.RUNE_READER.get(), id, inventory, container, data, false);
    }

    protected RuneReaderMenu(MenuType<?> type, int id, Inventory inventory, Container container,
                             ContainerData data, boolean advanced) {
        super(type, id);
        this.container = container;
        Level level = inventory.f_35978_.m_9236_();

        // 3x3 配方展示
        for (int i = 0; i < 9; i++) {
            // A 3x3 grid with 18-pixel spacing. For example, i = 4 gives column 1 and row 1, at
            // (62, 54).
            this.m_38897_(new DisplaySlot(container, i, 44 + i % 3 * 18, 36 + i / 3 * 18));
        }
        // 打开时按本世界的种子刷新展示 (只保存了符文)
        this.m_38897_(advanced
                ? new AdvancedRuneInputSlot(container, RUNE_SLOT, 80, 108, level)
                : new RuneInputSlot(container, RUNE_SLOT, 80, 108, level)).m_6654_();
        if (advanced) {
            this.m_38897_(new DisplaySlot(container, 10, 124, 54));
        }
        // 10 for the basic reader and 11 for the advanced one.
        this.playerStart = this.f_38839_.size();

        // 玩家背包和快捷栏 (176 x 222)
        for (int i = 0; i < 27; i++) {
            // Container indices 9 to 35 form three rows at y = 140, 158 and 176. For example, i =
            // 10 is inventory slot 19 at (26, 158).
            this.m_38897_(new Slot(inventory, i + 9, 8 + i % 9 * 18, 140 + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            // The hotbar is container indices 0 to 8, in one row at y = 198.
            this.m_38897_(new Slot(inventory, i, 8 + i * 18, 198));
        }
        this.m_38884_(data);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        // The rune stack may go to any player slot, from playerStart to the end. If nothing moves,
        // an empty stack is returned and the shift-click ends.
        if (index == RUNE_SLOT) {
            if (!this.m_38903_(stack, playerStart, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else if (index < playerStart || !stack.m_150930_(ModItems.CRAFTING_RUNE.get())
                || !this.m_38903_(stack, RUNE_SLOT, RUNE_SLOT + 1, false)) {
            return ItemStack.f_41583_;
        }
        // A stack that was fully moved is cleared from its source slot. A partly moved one stays,
        // and the slot is notified instead.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The container decides whether the menu is still valid.
        return this.container.m_6542_(player);
    }

    // 只用于展示, 不能放入也不能取出
    private static class DisplaySlot extends Slot {
        DisplaySlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return false;
        }

        @Override
        public boolean m_8010_(Player player) {
            return false;
        }
    }
}
