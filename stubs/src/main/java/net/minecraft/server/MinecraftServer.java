// Stand-in for Minecraft's MinecraftServer: world data, tick count, queued tasks, players and recipes.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.WorldData;

public class MinecraftServer {
    private final WorldData worldData;
    private final List<TickTask> pending = new ArrayList<>();
    private final RecipeManager recipes = RecipeManager.vanilla();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final LootDataManager lootData = new LootDataManager();
    private final PlayerList playerList = new PlayerList(this);
    /** The overworld's data files, kept across the levels this server makes. */
    public final Map<String, CompoundTag> dataFiles = new HashMap<>();
    private int tickCount;
    private ServerLevel overworld;

    public MinecraftServer(long seed) {
        this.worldData = new WorldData(new WorldOptions(seed));
    }

    public WorldData m_129910_() { return worldData; }
    public int m_129921_() { return tickCount; }
    public RecipeManager m_129894_() { return recipes; }
    public List<ServerPlayer> getPlayers() { return players; }
    public LootDataManager getLootData() { return lootData; }
    public PlayerList m_6846_() { return playerList; }
    public ServerLevel m_129783_() { return overworld; }
    public void setOverworld(ServerLevel level) { this.overworld = level; }

    public void m_6937_(Runnable task) {
        // Queued tasks run only inside tick(), once the count passes their tick, so a task queued
        // now waits for the next tick(); Minecraft's server also runs queued tasks between ticks
        // while it has time.
        pending.add(task instanceof TickTask t ? t : new TickTask(tickCount, task));
    }

    /** One server tick: the count advances, then every task now due runs. */
    public void tick() {
        tickCount++;
        List<TickTask> due = pending.stream().filter(t -> t.m_136254_() <= tickCount).toList();
        pending.removeAll(due);
        due.forEach(TickTask::run);
    }
}
