/*
 * Holds the deferred block register for the forgottenitems namespace and its two rune reader
 * entries; register attaches that register to the given event bus.
 */
package com.zenrobex.forgottenitems.registry;

import com.zenrobex.forgottenitems.items.blocks.AdvancedRuneReaderBlock;
import com.zenrobex.forgottenitems.items.blocks.RuneReaderBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "forgottenitems");

    /**
     * These RegistryObjects can be read only once register has been called and registration has
     * run; ModBlockEntities reads them through get() for its block entity types.
     */
    public static final RegistryObject<Block> RUNE_READER =
            BLOCKS.register("rune_reader", RuneReaderBlock::new);

    public static final RegistryObject<Block> ADVANCED_RUNE_READER =
            BLOCKS.register("advanced_rune_reader", AdvancedRuneReaderBlock::new);

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
