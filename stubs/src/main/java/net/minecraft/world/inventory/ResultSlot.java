// Stand-in for Minecraft's ResultSlot: the crafting result; taking it uses up the grid.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import standin.Mixins;

public class ResultSlot extends Slot {
    private final CraftingContainer f_40162_;
    private final Player f_40163_;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.f_40163_ = player;
        this.f_40162_ = craftSlots;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    /** The game awards the crafted-item stats here (the stand-in keeps none); a mixin's HEAD injector may cancel it. */
    @Override
    protected void m_5845_(ItemStack stack) {
        Mixins.head(this, "m_5845_", stack);
    }

    /**
     * The vanilla take uses one item of each grid stack, then puts back each slot's remaining item. The items
     * here leave none when a crafting recipe matches the grid; with none matching, the remaining item is the
     * grid's own stack, so it comes back beside what is left. A mixin's HEAD injector may cancel the take.
     */
    @Override
    public void m_142406_(Player player, ItemStack stack) {
        if (Mixins.head(this, "m_142406_", player, stack)) {
            return;
        }
        m_5845_(stack);
        Level level = player.m_9236_();
        boolean matched = level.m_7465_().m_44015_(RecipeType.f_44107_, f_40162_, level).isPresent();
        for (int i = 0; i < f_40162_.m_6643_(); i++) {
            ItemStack remaining = matched ? ItemStack.f_41583_ : f_40162_.m_8020_(i).m_41777_();
            f_40162_.m_7407_(i, 1);
            if (!remaining.m_41619_()) {
                remaining.m_41769_(f_40162_.m_8020_(i).m_41613_());
                f_40162_.m_6836_(i, remaining);
            }
        }
    }
}
