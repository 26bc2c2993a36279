// Stand-in for Minecraft's LootTable: its pools (Forge's addPool), rolled as a chest's loot is.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) {
        if (pools.stream().anyMatch(existing -> Objects.equals(existing.getName(), pool.getName()))) {
            throw new IllegalArgumentException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        }
        pools.add(pool);
    }

    public List<LootPool> getPools() {
        return pools;
    }

    /** Rolls every pool once, as filling a chest does. */
    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> out = new ArrayList<>();
        for (LootPool pool : pools) {
            pool.addRandomItems(out::add, context);
        }
        return out;
    }
}
