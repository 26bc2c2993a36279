// Stand-in for Minecraft's TransientCraftingContainer: a crafting grid that tells its menu of each change.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu;
    }

    @Override
    public void m_6596_() {
        menu.m_6199_(this);
    }
}
