/*
 * Adds one block tags provider to the data generator when data is gathered. The provider runs only
 * when the event includes server data.
 */
package com.zenrobex.forgottenitems.datagen;

import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "forgottenitems", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        event.getGenerator().addProvider(event.includeServer(), new ModBlockTagsProvider(
                event.getGenerator().m_253030_(), event.getLookupProvider(), event.getExistingFileHelper()));
    }
}
