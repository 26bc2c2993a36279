// Stand-in for Minecraft's TransientCraftingContainer: a crafting grid that tells its menu when a stack is set or taken.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final AbstractContainerMenu menu;
    private final int width;
    private final int height;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    @Override public int m_39347_() { return width; }
    @Override public int m_39346_() { return height; }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        super.m_6836_(slot, stack);
        menu.m_6199_(this);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = super.m_7407_(slot, amount);
        if (!taken.m_41619_()) {
            menu.m_6199_(this);
        }
        return taken;
    }
}
