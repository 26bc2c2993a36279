// Stand-in for Minecraft's CraftingMenu: the crafting table's menu (result 0, grid 1-9, then the player's inventory).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CraftingMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots;

    public CraftingMenu(int id, Inventory inventory) {
        super(MenuType.CRAFTING, id);
        this.craftSlots = new TransientCraftingContainer(this, 3, 3);
        m_38897_(new ResultSlot(inventory.f_35978_, craftSlots, new SimpleContainer(1), 0, 124, 35));
        for (int i = 0; i < 9; i++) {
            m_38897_(new Slot(craftSlots, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
        for (int i = 0; i < 27; i++) {
            m_38897_(new Slot(inventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            m_38897_(new Slot(inventory, i, 8 + i * 18, 142));
        }
    }

    /** Shift-click: the result and grid go to the inventory, the inventory to the grid. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = m_38853_(index);
        if (!slot.m_6657_() || !slot.m_8010_(player)) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        if (!(index < 10 ? m_38903_(stack, 10, 46, true) : m_38903_(stack, 1, 10, false))) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        if (index == 0) {
            slot.m_142406_(player, copy);
        }
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        return craftSlots.m_6542_(player);
    }
}
