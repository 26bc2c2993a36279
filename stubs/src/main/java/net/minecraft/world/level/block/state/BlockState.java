// Stand-in for Minecraft's BlockState: the state of a placed block (the stand-in's blocks have one state each).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }
    public boolean m_60795_() { return block.properties.air; }
    public boolean m_60834_() { return block.properties.requiresCorrectToolForDrops; }
    public float m_60800_(Level level, BlockPos pos) { return block.properties.destroyTime; }
    /**
     * The fluid is ignored and only air or fluid blocks count; the game also allows replaceable or
     * non-solid blocks.
     */
    public boolean m_60722_(Fluid fluid) { return m_60795_() || isFluid(); }
    public boolean isFluid() { return block.getFluid() != net.minecraft.world.level.material.Fluids.f_76191_; }
    public Fluid getFluid() { return block.getFluid(); }

    @Override public String toString() { return "Block{" + block + "}"; }
}
