// Stand-in for Minecraft's LootItemRandomChanceCondition: passes with a fixed probability, drawn from the context's random.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

public class LootItemRandomChanceCondition implements LootItemCondition {
    private final float probability;

    private LootItemRandomChanceCondition(float probability) {
        this.probability = probability;
    }

    @Override
    public boolean test(LootContext context) {
        return context.getRandom().m_188501_() < probability;
    }

    public static LootItemCondition.Builder m_81927_(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }
}
