/*
 * Attaches a new CraftingContainerListener, built from the opening player and their m_9236_()
 * level, to each CraftingMenu a player opens. Because the handler is an instance method on an
 * unannotated class, it runs only after an instance is registered on an event bus.
 */
package com.zenrobex.forgottenitems.events;

import net.minecraft.world.inventory.CraftingMenu;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MenuEvents {
    @SubscribeEvent
    public void onContainerOpen(PlayerContainerEvent.Open event) {
        if (event.getContainer() instanceof CraftingMenu) {
            event.getContainer().m_38893_(
                new CraftingContainerListener(event.getEntity(), event.getEntity().m_9236_())
            );
        }
    }
}
