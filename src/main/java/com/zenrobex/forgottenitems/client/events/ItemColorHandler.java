/*
 * Tints the bound pickaxe, axe and shovel on the client. For each of them, layer 0 of a stack
 * turns blue while isBound reports true for it, and every other layer or unbound stack keeps its
 * texture colours. Registration runs once, on the mod event bus, when the client posts the item
 * colour event.
 */
package com.zenrobex.forgottenitems.client.events;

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

/**
 * Dist.CLIENT keeps this subscriber from being registered on a dedicated server, where the colour
 * event and its client classes do not exist.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "forgottenitems", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ItemColorHandler {
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // The instanceof pattern both checks the item's type and gives the typed variable that
        // isBound needs. Returning 0x4444FF multiplies the texture's red and green by 0x44/0xFF,
        // about 27 percent, and keeps blue at full strength.
        event.register((stack, layer) -> {
                    if (layer == 0) {
                        final Item item = stack.m_41720_();
                        if (item instanceof BoundPickaxeItem boundItem && boundItem.isBound(stack)) {
                            return 0x4444FF;
                        }
                    }
                    // -1 has all bits set, which is white, so the layer is drawn with its texture
                    // colours unchanged.
                    return -1;
                },
                ModItems.BOUND_PICKAXE.get());

        event.register((stack, layer) -> {
                    if (layer == 0) {
                        final Item item = stack.m_41720_();
                        if (item instanceof BoundAxeItem boundItem && boundItem.isBound(stack)) {
                            return 0x4444FF;
                        }
                    }
                    return -1;
                },
                ModItems.BOUND_AXE.get());

        event.register((stack, layer) -> {
                    if (layer == 0) {
                        final Item item = stack.m_41720_();
                        if (item instanceof BoundShovelItem boundItem && boundItem.isBound(stack)) {
                            return 0x4444FF;
                        }
                    }
                    return -1;
                },
                ModItems.BOUND_SHOVEL.get());
    }
}
