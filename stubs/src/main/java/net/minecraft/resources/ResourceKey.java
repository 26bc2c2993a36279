// Stand-in for Minecraft's ResourceKey: names a registry (or an entry of one).
package net.minecraft.resources;

public class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) { this.location = location; }

    public static <T> ResourceKey<T> createRegistryKey(ResourceLocation location) { return new ResourceKey<>(location); }

    @Override
    public String toString() { return "ResourceKey[" + location + "]"; }
}
