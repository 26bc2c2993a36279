/*
 * The advanced reader's menu. It is the base menu built with the advanced menu type and the
 * advanced flag, which switch the rune slot to AdvancedRuneInputSlot and add display slot 10.
 */
package com.zenrobex.forgottenitems.items.blocks.menu;

import com.zenrobex.forgottenitems.registry.ModMenuTypes;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;

// Slot 10 shows the recipe output
public class AdvancedRuneReaderMenu extends RuneReaderMenu {
    public AdvancedRuneReaderMenu(int id, Inventory inventory, Container container, ContainerData data) {
        super(ModMenuTypes.ADVANCED_RUNE_READER.get(), id, inventory, container, data, true);
    }
}
