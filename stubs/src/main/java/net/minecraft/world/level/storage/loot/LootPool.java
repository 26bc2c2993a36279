// Stand-in for Minecraft's LootPool: named (Forge), its rolls and its entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final String name;
    private final NumberProvider rolls;
    private final List<LootPoolSingletonContainer> entries;

    private LootPool(String name, NumberProvider rolls, List<LootPoolSingletonContainer> entries) {
        this.name = name;
        this.rolls = rolls;
        this.entries = entries;
    }

    public String getName() {
        return name;
    }

    /** Each roll picks one of the entries whose conditions pass and adds its stack. */
    public void addRandomItems(Consumer<ItemStack> out, LootContext context) {
        int count = Math.round(rolls.getFloat(context));
        for (int i = 0; i < count; i++) {
            List<LootPoolSingletonContainer> passing = new ArrayList<>();
            for (LootPoolSingletonContainer entry : entries) {
                if (entry.canRun(context)) {
                    passing.add(entry);
                }
            }
            if (!passing.isEmpty()) {
                // Picks uniformly among the passing entries; the game weighs them by weight and
                // luck, and also applies bonus rolls, pool conditions and pool functions.
                out.accept(passing.get(context.getRandom().m_188503_(passing.size())).createItemStack(context));
            }
        }
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    public static class Builder {
        private String name;
        private NumberProvider rolls;
        private final List<LootPoolSingletonContainer> entries = new ArrayList<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootPoolSingletonContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(name, rolls, entries);
        }
    }
}
