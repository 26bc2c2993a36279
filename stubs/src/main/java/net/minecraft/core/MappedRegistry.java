// Stand-in for Minecraft's MappedRegistry (and Forge's registry view of it): keeps insertion order; a defaulted one answers its default for an unknown id.
package net.minecraft.core;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Registration never freezes here, unlike Minecraft's registries, which refuse new entries once
 * frozen.
 */
public class MappedRegistry<T> implements Registry<T>, IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final ResourceLocation defaultKey;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key);
        }
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    @Override public ResourceKey<? extends Registry<T>> m_123023_() { return key; }
    @Override public T m_7745_(ResourceLocation id) { return byId.getOrDefault(id, byId.get(defaultKey)); }
    /**
     * An unregistered value gives null even in a defaulted registry, unlike Minecraft's defaulted
     * registry, which gives its default id.
     */
    @Override public ResourceLocation m_7981_(T value) { return byValue.get(value); }
    @Override public Set<ResourceLocation> m_6566_() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }

    @Override public T getValue(ResourceLocation id) { return m_7745_(id); }
    @Override public ResourceLocation getKey(T value) { return m_7981_(value); }
    @Override public Set<ResourceLocation> getKeys() { return m_6566_(); }
    @Override public Collection<T> getValues() { return Collections.unmodifiableCollection(byId.values()); }
    @Override public boolean containsKey(ResourceLocation id) { return m_7804_(id); }
}
