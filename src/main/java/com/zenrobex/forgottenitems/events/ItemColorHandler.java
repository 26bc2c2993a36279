/*
 * Registers client-side tint functions for the three bound tools on the mod event bus. Each
 * function colours only tint layer 0, returning 0x4444FF when the tool's isBound check passes for
 * the stack and 0xFFFFFFFF otherwise, so bound and unbound copies of the same tool render
 * differently.
 */
package com.zenrobex.forgottenitems.events;

import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.items.tool.BoundAxeItem;
import com.zenrobex.forgottenitems.items.tool.BoundPickaxeItem;
import com.zenrobex.forgottenitems.items.tool.BoundShovelItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "forgottenitems", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ItemColorHandler {

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Each lambda is registered for exactly one item, so the instanceof test mainly guards the
        // cast before isBound is called.
        event.register((stack, tintIndex) -> {
            // Any layer index other than 0 falls straight through to the 0xFFFFFFFF return.
            if (tintIndex == 0) {
                Item item = stack.m_41720_();
                // Check if it's a bound pickaxe and is bound to a player
                if (item instanceof BoundPickaxeItem && ((BoundPickaxeItem) item).isBound(stack)) {
                    return 0x4444FF;
                }
            }
            return 0xFFFFFFFF;
        }, ModItems.BOUND_PICKAXE.get());

        // Same rule as the pickaxe function, applied to BOUND_AXE and checked with
        // BoundAxeItem.isBound.
        event.register((stack, tintIndex) -> {
            if (tintIndex == 0) {
                Item item = stack.m_41720_();
                // Check if it's a bound axe and is bound to a player
                if (item instanceof BoundAxeItem && ((BoundAxeItem) item).isBound(stack)) {
                    return 0x4444FF;
                }
            }
            return 0xFFFFFFFF;
        }, ModItems.BOUND_AXE.get());

        // Same rule again, applied to BOUND_SHOVEL and checked with BoundShovelItem.isBound.
        event.register((stack, tintIndex) -> {
            if (tintIndex == 0) {
                Item item = stack.m_41720_();
                // Check if it's a bound shovel and is bound to a player
                if (item instanceof BoundShovelItem && ((BoundShovelItem) item).isBound(stack)) {
                    return 0x4444FF;
                }
            }
            return 0xFFFFFFFF;
        }, ModItems.BOUND_SHOVEL.get());
    }

}
