// Stand-in for Minecraft's Slot: one place of a container shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() {
        f_40218_.m_6596_();
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    public ItemStack m_6201_(int count) {
        return f_40218_.m_7407_(slot, count);
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    protected void m_5845_(ItemStack stack) {
    }

    /** The player's click that takes the whole stack out, as the game's menu click does. */
    public ItemStack safeTake(Player player) {
        if (!m_6657_() || !m_8010_(player)) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = m_6201_(m_7993_().m_41613_());
        m_142406_(player, taken);
        return taken;
    }

    /** The player's click that puts a carried stack in; returns what stays carried. */
    public ItemStack safeInsert(ItemStack stack) {
        if (!stack.m_41619_() && m_5857_(stack) && !m_6657_()) {
            m_5852_(stack.m_41620_(m_5866_(stack)));
        }
        return stack;
    }
}
