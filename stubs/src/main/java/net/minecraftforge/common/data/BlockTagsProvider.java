// Stand-in for Forge's BlockTagsProvider: a tags provider for blocks, writing data/<ns>/tags/blocks/<path>.json.
package net.minecraftforge.common.data;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagsProvider extends TagsProvider<Block> {
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                             @Nullable ExistingFileHelper existingFileHelper) {
        // Ignores modId and existingFileHelper, which Forge's uses to validate tag references.
        super(output, "tags/blocks", BuiltInRegistries.BLOCK::m_7981_, lookupProvider);
    }
}
