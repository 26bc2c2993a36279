// Stand-in for Minecraft's BuiltInRegistries: the registries the game fills, blocks before items; blocks and items default to air.
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;

/**
 * This class holds six registries, while Minecraft's holds every built-in one, such as entity
 * types and sounds.
 */
public class BuiltInRegistries {
    private static final List<MappedRegistry<?>> ALL = new ArrayList<>();

    private static final ResourceLocation AIR = new ResourceLocation("minecraft", "air");
    public static final MappedRegistry<Block> BLOCK = create(Registries.BLOCK, AIR);
    public static final MappedRegistry<Item> f_257033_ = create(Registries.ITEM, AIR);
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE, null);
    public static final MappedRegistry<MenuType<?>> MENU = create(Registries.MENU, null);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.f_279569_, null);
    public static final MappedRegistry<LootItemFunctionType> LOOT_FUNCTION_TYPE = create(Registries.f_257015_, null);

    private static <T> MappedRegistry<T> create(ResourceKey<Registry<T>> key, ResourceLocation defaultKey) {
        MappedRegistry<T> registry = new MappedRegistry<>(key, defaultKey);
        ALL.add(registry);
        return registry;
    }

    /** Every registry, in the order the host fires their registration: blocks, items, then the rest. */
    public static List<MappedRegistry<?>> all() {
        return ALL;
    }

    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> get(ResourceKey<? extends Registry<T>> key) {
        for (MappedRegistry<?> registry : ALL) {
            if (registry.m_123023_() == key) {
                return (MappedRegistry<T>) registry;
            }
        }
        throw new IllegalArgumentException("Unknown registry " + key);
    }
}
