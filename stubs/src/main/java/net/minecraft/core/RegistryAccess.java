// Stand-in for Minecraft's RegistryAccess: handed to recipes when they build their result.
package net.minecraft.core;

public class RegistryAccess {
    public static final RegistryAccess EMPTY = new RegistryAccess();
}
