// Stand-in for Minecraft's Items: the vanilla items the mod names, and those a run needs, under minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item f_41852_ = block(Blocks.f_50016_);
    public static final Item f_41905_ = block(Blocks.STONE);
    public static final Item COBBLESTONE = block(Blocks.COBBLESTONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item SAND = block(Blocks.SAND);
    public static final Item GLASS = block(Blocks.GLASS);
    public static final Item OBSIDIAN = block(Blocks.f_50080_);
    public static final Item IRON_ORE = block(Blocks.IRON_ORE);
    public static final Item COAL_ORE = block(Blocks.COAL_ORE);
    public static final Item DIAMOND_ORE = block(Blocks.DIAMOND_ORE);
    public static final Item f_41870_ = block(Blocks.SPONGE);
    public static final Item f_41913_ = block(Blocks.IRON_BLOCK);
    public static final Item RAW_IRON = register("raw_iron", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item COAL = register("coal", new Item(new Item.Properties()));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42454_ = register("leather", new Item(new Item.Properties()));
    public static final Item f_42432_ = register("golden_pickaxe", new PickaxeItem(Tiers.GOLD, 1, -2.8F, new Item.Properties()));
    public static final Item f_42389_ = register("diamond_shovel", new ShovelItem(Tiers.DIAMOND, 1.5F, -3.0F, new Item.Properties()));
    public static final Item f_42390_ = register("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, 1, -2.8F, new Item.Properties()));
    public static final Item f_42391_ = register("diamond_axe", new AxeItem(Tiers.DIAMOND, 5.0F, -3.0F, new Item.Properties()));
    /**
     * The armour pieces are plain items that have only durability here, while Minecraft makes them
     * ArmorItem with a slot, defence and material.
     */
    public static final Item f_42463_ = register("leather_boots", new Item(new Item.Properties().m_41503_(65)));
    public static final Item f_42468_ = register("iron_helmet", new Item(new Item.Properties().m_41503_(165)));
    public static final Item f_42469_ = register("iron_chestplate", new Item(new Item.Properties().m_41503_(240)));
    public static final Item f_42470_ = register("iron_leggings", new Item(new Item.Properties().m_41503_(225)));
    public static final Item f_42471_ = register("iron_boots", new Item(new Item.Properties().m_41503_(195)));

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.m_7981_(block).m_135815_(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", name), item);
    }
}
