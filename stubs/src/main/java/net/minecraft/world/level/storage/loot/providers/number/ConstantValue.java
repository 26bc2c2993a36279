// Stand-in for Minecraft's ConstantValue: a number provider that always gives the same value.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public class ConstantValue implements NumberProvider {
    private final float value;

    private ConstantValue(float value) {
        this.value = value;
    }

    @Override
    public float getFloat(LootContext context) {
        return value;
    }

    public static ConstantValue m_165692_(float value) {
        return new ConstantValue(value);
    }
}
