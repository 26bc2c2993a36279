// Stand-in for Minecraft's ResultSlot: the crafting result; taking it uses up the grid.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import standin.Mixins;

public class ResultSlot extends Slot {
    private final CraftingContainer f_40162_;
    private final Player f_40163_;
    private int removeCount;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.f_40163_ = player;
        this.f_40162_ = craftSlots;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack m_6201_(int count) {
        if (m_6657_()) {
            removeCount += Math.min(count, m_7993_().m_41613_());
        }
        return super.m_6201_(count);
    }

    /** The game awards the crafted-item stats here; a mixin's HEAD injector may cancel it. */
    protected void checkTakeAchievements(ItemStack stack) {
        if (Mixins.head(this, "checkTakeAchievements", stack)) {
            return;
        }
        removeCount = 0;
    }

    /**
     * The vanilla take uses one item of each grid stack, then puts back the grid's remaining items. The stand-in
     * knows no crafting recipe, and with none matching the game leaves each whole stack as remaining, so an
     * uncancelled take of a rune grid gives every stack back (2n - 1). A mixin's HEAD injector may cancel it.
     */
    @Override
    public void m_142406_(Player player, ItemStack stack) {
        if (Mixins.head(this, "onTake", player, stack)) {
            return;
        }
        checkTakeAchievements(stack);
        for (int i = 0; i < f_40162_.m_6643_(); i++) {
            ItemStack remaining = f_40162_.m_8020_(i).m_41777_();
            f_40162_.m_7407_(i, 1);
            if (!remaining.m_41619_()) {
                remaining.m_41769_(f_40162_.m_8020_(i).m_41613_());
                f_40162_.m_6836_(i, remaining);
            }
        }
    }
}
