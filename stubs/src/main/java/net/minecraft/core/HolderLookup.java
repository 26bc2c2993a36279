// Stand-in for Minecraft's HolderLookup: the registries' lookup handed to data providers.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
