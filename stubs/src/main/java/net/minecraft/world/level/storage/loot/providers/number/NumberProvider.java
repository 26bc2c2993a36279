// Stand-in for Minecraft's NumberProvider: a number a loot roll reads, such as a pool's rolls.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    float getFloat(LootContext context);
}
