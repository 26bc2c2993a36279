/*
 * Registers the block entity types for the rune reader and the advanced rune reader under the
 * forgottenitems namespace. Each type is built from its block entity constructor and tied to the
 * matching block from ModBlocks.
 */
package com.zenrobex.forgottenitems.items.blocks.registry;

import com.zenrobex.forgottenitems.items.blocks.entity.AdvancedRuneReaderBlockEntity;
import com.zenrobex.forgottenitems.items.blocks.entity.RuneReaderBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "forgottenitems");

    /**
     * The builder runs inside the supplier, so ModBlocks.RUNE_READER.get() is called only once
     * registration fires; calling get() on a RegistryObject before its entry is registered throws.
     */
    public static final RegistryObject<BlockEntityType<RuneReaderBlockEntity>> RUNE_READER =
            BLOCK_ENTITIES.register("rune_reader", () ->
                    BlockEntityType.Builder.m_155273_(RuneReaderBlockEntity::new,
                            ModBlocks.RUNE_READER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<AdvancedRuneReaderBlockEntity>> ADVANCED_RUNE_READER =
            BLOCK_ENTITIES.register("advanced_rune_reader", () ->
                    BlockEntityType.Builder.m_155273_(AdvancedRuneReaderBlockEntity::new,
                            ModBlocks.ADVANCED_RUNE_READER.get()).m_58966_(null));
}
