// Stand-in for Minecraft's LootItem: a pool entry giving one stack of an item.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolSingletonContainer {
    private final Item item;

    /**
     * Unlike Minecraft's LootItem, which also takes the entry's weight and quality, this stub's
     * entry holds only the item, conditions and functions.
     */
    private LootItem(Item item, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions, functions);
        this.item = item;
    }

    @Override
    protected ItemStack createStack(LootContext context) {
        return new ItemStack(item);
    }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return new ItemBuilder(item.m_5456_());
    }

    private static class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final Item item;

        ItemBuilder(Item item) {
            this.item = item;
        }

        @Override
        protected ItemBuilder self() {
            return this;
        }

        @Override
        public LootPoolSingletonContainer build() {
            return new LootItem(item, List.copyOf(conditions), List.copyOf(functions));
        }
    }
}
