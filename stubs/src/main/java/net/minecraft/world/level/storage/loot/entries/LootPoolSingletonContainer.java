// Stand-in for Minecraft's LootPoolSingletonContainer: a pool entry giving one stack, with its conditions and functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer {
    private final List<LootItemCondition> conditions;
    private final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        this.conditions = conditions;
        this.functions = functions;
    }

    public boolean canRun(LootContext context) {
        return conditions.stream().allMatch(condition -> condition.test(context));
    }

    protected abstract ItemStack createStack(LootContext context);

    public ItemStack createItemStack(LootContext context) {
        ItemStack stack = createStack(context);
        for (LootItemFunction function : functions) {
            stack = function.apply(stack, context);
        }
        return stack;
    }

    /**
     * This stub's builder keeps no weight or quality, unlike Minecraft's, whose setWeight and
     * setQuality default them to 1 and 0.
     */
    public abstract static class Builder<T extends Builder<T>> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();
        protected final List<LootItemFunction> functions = new ArrayList<>();

        protected abstract T self();

        public abstract LootPoolSingletonContainer build();

        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return self();
        }

        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return self();
        }
    }
}
