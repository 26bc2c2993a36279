// Stand-in for Minecraft's ResultSlot: the crafting result; taking it uses up the grid.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
    protected void checkTakeAchievements(ItemStack stack) {
        Mixins.head(this, "checkTakeAchievements", stack);
    }

    /**
     * The vanilla take uses one item of each grid stack, then puts back the grid's remaining items. The stand-in
     * knows no crafting recipe; with none matching, the game's remaining item is the grid's own stack, so what is
     * left of it comes back doubled. A mixin's HEAD injector may cancel the take.
     */
    @Override
    public void m_142406_(Player player, ItemStack stack) {
        if (Mixins.head(this, "onTake", player, stack)) {
            return;
        }
        checkTakeAchievements(stack);
        for (int i = 0; i < f_40162_.m_6643_(); i++) {
            f_40162_.m_7407_(i, 1);
            ItemStack left = f_40162_.m_8020_(i);
            if (!left.m_41619_()) {
                left.m_41769_(left.m_41613_());
                f_40162_.m_6836_(i, left);
            }
        }
    }
}
