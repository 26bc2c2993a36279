// Stand-in for Minecraft's DiggerItem: a tool fast on the blocks of its tag, correct for drops by tier level.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;
    protected final float f_40980_;

    /**
     * attackDamage and attackSpeed are ignored in this stub, while Minecraft's DiggerItem builds
     * the item's attack damage and attack speed modifiers from them.
     */
    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties properties) {
        super(tier, properties);
        this.blocks = blocks;
        this.f_40980_ = tier.m_6624_();
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return state.m_204336_(blocks) ? f_40980_ : 1.0F;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!level.f_46443_ && state.m_60800_(level, pos) != 0.0F) {
            stack.m_41622_(1, entity, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        }
        return true;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        int level = m_43314_().m_6604_();
        if (state.m_204336_(BlockTags.f_144284_) && level < 3 || state.m_204336_(BlockTags.f_144285_) && level < 2
                || state.m_204336_(BlockTags.NEEDS_STONE_TOOL) && level < 1) {
            return false;
        }
        return state.m_204336_(blocks);
    }
}
