// Stand-in for Minecraft's WorldData: the saved world's settings.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.levelgen.WorldOptions;

public class WorldData {
    private final WorldOptions options;

    public WorldData(WorldOptions options) { this.options = options; }

    public WorldOptions m_246337_() { return options; }
}
