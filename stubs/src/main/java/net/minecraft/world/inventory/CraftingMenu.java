// Stand-in for Minecraft's CraftingMenu: the crafting table's menu (result 0, grid 1-9, then the player's inventory).
package net.minecraft.world.inventory;

import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class CraftingMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots;
    private final Container resultSlots = new SimpleContainer(1);
    private final Player player;

    public CraftingMenu(int id, Inventory inventory) {
        super(MenuType.CRAFTING, id);
        this.craftSlots = new TransientCraftingContainer(this, 3, 3);
        this.player = inventory.f_35978_;
        m_38897_(new ResultSlot(player, craftSlots, resultSlots, 0, 124, 35));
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

    /**
     * The table's part on a grid change (on the server): the result becomes that of the crafting recipe matching
     * the grid, else empty, and the slot is sent to the player; then the change is broadcast to the listeners.
     */
    @Override
    public void m_6199_(Container container) {
        Level level = player.m_9236_();
        if (container == craftSlots && !level.f_46443_) {
            ItemStack result = level.m_7465_().m_44015_(RecipeType.f_44107_, craftSlots, level)
                    .map(recipe -> recipe.m_8043_(level.m_9598_())).orElse(ItemStack.f_41583_);
            resultSlots.m_6836_(0, result);
            if (player instanceof ServerPlayer serverPlayer) {
                serverPlayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(f_38840_, m_182424_(), 0, result));
            }
        }
        super.m_6199_(container);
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
