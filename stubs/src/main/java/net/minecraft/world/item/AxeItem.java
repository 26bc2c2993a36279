// Stand-in for Minecraft's AxeItem: a digger tool for the blocks of the mineable with axe tag.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, BlockTags.MINEABLE_WITH_AXE, properties);
    }
}
