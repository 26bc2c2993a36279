// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns that run out as ticks pass.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) { return m_41521_(item) > 0; }

    /**
     * Gives the ticks left, while Minecraft's version gives the fraction of the cooldown left.
     */
    public float m_41521_(Item item) {
        Integer end = endTicks.get(item);
        return end == null ? 0 : Math.max(0, end - tickCount);
    }

    public void m_41524_(Item item, int ticks) { endTicks.put(item, tickCount + ticks); }

    public void m_41518_() {
        tickCount++;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}
