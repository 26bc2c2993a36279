// Stand-in for Minecraft's ResourceManager: the resource source handed to reload listeners (the mod reads nothing from it).
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
