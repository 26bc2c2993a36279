// Stand-in for Minecraft's BlockBehaviour: a block's properties (hardness, drops, tags, fluid) and hooks.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Fluid getFluid() { return properties.fluid; }

    /** The blocks' drops rule: the configured drop item, or the block's own item. */
    protected Item dropItem(Item own) { return properties.drop != null ? properties.drop.get() : own; }

    protected List<TagKey<Block>> tags() { return properties.tags; }

    public static class Properties {
        float destroyTime;
        float explosionResistance;
        boolean air;
        Fluid fluid = Fluids.f_76191_;
        boolean requiresCorrectToolForDrops;
        boolean noOcclusion;
        Supplier<Item> drop;
        final List<TagKey<Block>> tags = new ArrayList<>();

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }

        /** Stand-in only: marks air. */
        public Properties air() { air = true; return this; }

        /** Stand-in only: the fluid this block is a source of. */
        public Properties fluid(Fluid fluid) { this.fluid = fluid; return this; }

        /** Stand-in only: what breaking it drops instead of its own item; null item for nothing. */
        public Properties drops(Supplier<Item> drop) { this.drop = drop; return this; }

        /** Stand-in only: the block tags it belongs to, as the game's tag data would give. */
        @SafeVarargs
        public final Properties tags(TagKey<Block>... tags) { this.tags.addAll(List.of(tags)); return this; }
    }
}
