// Stand-in for Minecraft's LootDataManager: loads each loot table once, firing Forge's LootTableLoadEvent.
package net.minecraft.world.level.storage.loot;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();

    public LootTable getLootTable(ResourceLocation id) {
        // Any id gets a new table here, where the game returns an empty one.
        return tables.computeIfAbsent(id, key -> {
            LootTable table = new LootTable();
            MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(key, table));
            return table;
        });
    }
}
