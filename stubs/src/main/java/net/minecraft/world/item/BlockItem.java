// Stand-in for Minecraft's BlockItem: the item form of a block.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        // The game fills this map at item registration, not in the constructor.
        f_41373_.put(block, this);
    }

    public Block m_40614_() { return block; }

    @Override
    public String m_5524_() { return block.m_7705_(); }
}
