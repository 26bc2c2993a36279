// Stand-in for Minecraft's DimensionDataStorage: a level's saved data by name, kept as tags when saved.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    /** What was written at the last save, by name: the level's data files. */
    private final Map<String, CompoundTag> files;

    public DimensionDataStorage(Map<String, CompoundTag> files) {
        this.files = files;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        SavedData data = cache.get(name);
        if (data == null) {
            CompoundTag saved = files.get(name);
            data = saved != null ? loader.apply(saved.m_128469_("data")) : factory.get();
            cache.put(name, data);
        }
        return (T) data;
    }

    public void m_78151_() {
        cache.forEach((name, data) -> {
            CompoundTag file = new CompoundTag();
            file.m_128365_("data", data.m_7176_(new CompoundTag()));
            files.put(name, file);
            data.m_77760_(false);
        });
    }
}
