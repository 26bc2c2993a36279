// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names and those a run tries tools on.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air()));
    /**
     * Drops are fixed per block in this stub: stone always gives cobblestone and ores one item,
     * with no silk touch or fortune as in the game's loot tables.
     */
    public static final Block STONE = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)
            .m_60999_().drops(() -> Items.COBBLESTONE).tags(BlockTags.f_144282_)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.m_284310_().m_60913_(2.0F, 6.0F)
            .m_60999_().tags(BlockTags.f_144282_)));
    public static final Block DIRT = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)
            .tags(BlockTags.MINEABLE_WITH_SHOVEL)));
    public static final Block SAND = register("sand", new Block(Properties.m_284310_().m_60978_(0.5F)
            .tags(BlockTags.MINEABLE_WITH_SHOVEL)));
    public static final Block GLASS = register("glass", new Block(Properties.m_284310_().m_60978_(0.3F).drops(() -> null)));
    public static final Block SPONGE = register("sponge", new Block(Properties.m_284310_().m_60978_(0.6F)));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F)
            .m_60999_().tags(BlockTags.f_144282_, BlockTags.NEEDS_STONE_TOOL)));
    public static final Block f_50080_ = register("obsidian", new Block(Properties.m_284310_().m_60913_(50.0F, 1200.0F)
            .m_60999_().tags(BlockTags.f_144282_, BlockTags.f_144284_)));
    public static final Block IRON_ORE = register("iron_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F)
            .m_60999_().drops(() -> Items.RAW_IRON).tags(BlockTags.f_144282_, BlockTags.NEEDS_STONE_TOOL, BlockTags.f_144258_)));
    public static final Block COAL_ORE = register("coal_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F)
            .m_60999_().drops(() -> Items.COAL).tags(BlockTags.f_144282_, BlockTags.f_144262_)));
    public static final Block DIAMOND_ORE = register("diamond_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F)
            .m_60999_().drops(() -> Items.DIAMOND).tags(BlockTags.f_144282_, BlockTags.f_144285_, BlockTags.f_144259_)));
    /**
     * Plain blocks marked only by their fluid, not liquid blocks as in the game.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_60978_(100.0F)
            .fluid(Fluids.f_76193_).drops(() -> null)));
    public static final Block f_49991_ = register("lava", new Block(Properties.m_284310_().m_60978_(100.0F)
            .fluid(Fluids.f_76195_).drops(() -> null)));

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(new ResourceLocation("minecraft", name), block);
    }
}
