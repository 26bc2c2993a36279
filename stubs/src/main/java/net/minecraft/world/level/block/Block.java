// Stand-in for Minecraft's Block: a block type with its one state, its drops and the hooks the game calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) {
        super(properties);
        tags().forEach(tag -> tag.bind(this));
    }

    public final BlockState m_49966_() { return defaultState; }

    @Override
    public Item m_5456_() { return BlockItem.f_41373_.getOrDefault(this, Items.f_41852_); }

    public String m_7705_() {
        ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(this);
        return "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    /** What breaking this block gives, as its loot table would. */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
        // Gives at most one stack and ignores the params and the tool, where the game rolls the
        // block's loot table.
        List<ItemStack> drops = new ArrayList<>();
        Item item = dropItem(m_5456_());
        if (item != null && item != Items.f_41852_) {
            drops.add(new ItemStack(item));
        }
        return drops;
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos) {
        if (!level.f_46443_) {
            state.m_60734_().m_49635_(state, null).forEach(stack -> m_49840_(level, pos, stack));
        }
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (!level.f_46443_ && !stack.m_41619_()) {
            // Spawns at the block's exact centre, with no random offset and no game-rule check,
            // unlike the game.
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_()) {
            level.m_46747_(pos);
        }
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(this);
        return id == null ? super.toString() : id.toString();
    }
}
