// Stand-in for Forge's IContainerFactory: builds a client menu from the data the server sent.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public interface IContainerFactory<T extends AbstractContainerMenu> extends MenuType.MenuSupplier<T> {
    T create(int id, Inventory inventory, FriendlyByteBuf data);

    @Override
    default T create(int id, Inventory inventory) {
        return create(id, inventory, null);
    }
}
