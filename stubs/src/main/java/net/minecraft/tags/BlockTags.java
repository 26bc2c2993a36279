// Stand-in for Minecraft's BlockTags: the vanilla block tags the mod reads or writes.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13043_ = create("gold_ores");
    public static final TagKey<Block> f_144258_ = create("iron_ores");
    public static final TagKey<Block> f_144259_ = create("diamond_ores");
    public static final TagKey<Block> f_144260_ = create("redstone_ores");
    public static final TagKey<Block> f_144261_ = create("lapis_ores");
    public static final TagKey<Block> f_144262_ = create("coal_ores");
    public static final TagKey<Block> f_144263_ = create("emerald_ores");
    public static final TagKey<Block> f_144264_ = create("copper_ores");
    public static final TagKey<Block> MINEABLE_WITH_AXE = create("mineable/axe");
    public static final TagKey<Block> f_144282_ = create("mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create("mineable/shovel");
    public static final TagKey<Block> f_144284_ = create("needs_diamond_tool");
    public static final TagKey<Block> f_144285_ = create("needs_iron_tool");
    public static final TagKey<Block> NEEDS_STONE_TOOL = create("needs_stone_tool");

    /**
     * Each tag made here holds no blocks until bind is called; in the game, tag membership is
     * loaded from the vanilla tag data.
     */
    private static TagKey<Block> create(String name) {
        return new TagKey<>(new ResourceLocation("minecraft", name));
    }
}
