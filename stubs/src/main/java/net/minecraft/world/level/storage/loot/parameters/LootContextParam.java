// Stand-in for Minecraft's LootContextParam: the typed key of one loot parameter.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
