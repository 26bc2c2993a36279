// Stand-in for Minecraft's TagKey: a named tag and the values bound to it.
package net.minecraft.tags;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final ResourceLocation location;
    private final Set<T> values = new LinkedHashSet<>();

    public TagKey(ResourceLocation location) { this.location = location; }

    public ResourceLocation f_203868_() { return location; }

    public ResourceLocation location() { return location; }

    /** Stand-in only: binds a value to the tag, as loading the tag data does. */
    public void bind(T value) { values.add(value); }

    public boolean contains(T value) { return values.contains(value); }

    public Set<T> values() { return Collections.unmodifiableSet(values); }

    @Override public String toString() { return "TagKey[" + location + "]"; }
}
