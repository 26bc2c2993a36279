/*
 * Generates block tag data for the forgottenitems namespace, adding the two rune reader blocks to
 * two vanilla block tags.
 */
package com.zenrobex.forgottenitems.datagen;

import com.zenrobex.forgottenitems.registry.ModBlocks;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBlockTagsProvider extends BlockTagsProvider {
    public ModBlockTagsProvider(PackOutput output,
                                CompletableFuture<HolderLookup.Provider> lookupProvider,
                                @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "forgottenitems", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // The blocks are fetched with get() while this method runs, so both ModBlocks entries must
        // already be registered by then. The two chains add the same pair of blocks, so both tags
        // end up with identical contents from this provider.
        this.m_206424_(BlockTags.f_144282_)
                .m_255245_(ModBlocks.RUNE_READER.get())
                .m_255245_(ModBlocks.ADVANCED_RUNE_READER.get());

        this.m_206424_(BlockTags.f_144285_)
                .m_255245_(ModBlocks.RUNE_READER.get())
                .m_255245_(ModBlocks.ADVANCED_RUNE_READER.get());
    }
}
