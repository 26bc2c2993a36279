/*
 * Tests the heat talisman's block-use hook. The hit is aimed at BEHIND, but the hook acts on the
 * block placed at TARGET, just in front of the player's eyes. use() replaces TARGET with the given
 * block before each call, so one player can be reused across several uses. In the assertions the
 * stack's m_41773_ value works as spent heat: absorbing the block from f_49991_ lowers it,
 * smelting raises it, and a high value stops smelting.
 */
package com.zenrobex.forgottenitems.items.talisman;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.items.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class HeatTalismanItemTest {
    // The player stands at the origin looking along +z; TARGET is in reach in front of its eyes, BEHIND is the block used.
    private static final BlockPos TARGET = new BlockPos(0, 65, 2);
    private static final BlockPos BEHIND = new BlockPos(0, 65, 3);

    private static ServerPlayer playerWith(int damage) throws Exception {
        ServerPlayer player = TestHost.startWorld(1).player();
        player.m_6034_(0.5, 64, 0.5);
        ItemStack talisman = new ItemStack(ModItems.HEAT_TALISMAN.get());
        talisman.m_41721_(damage);
        player.m_21008_(InteractionHand.MAIN_HAND, talisman);
        player.m_9236_().m_46597_(BEHIND, Blocks.f_50080_.m_49966_());
        return player;
    }

    private static InteractionResult use(ServerPlayer player, Block target) {
        player.m_9236_().m_46597_(TARGET, target.m_49966_());
        // The hit names BEHIND with its north face, yet the result appears at TARGET, so the item
        // works on the block in reach along the look, not on the one clicked.
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(BEHIND), Direction.NORTH, BEHIND, false);
        return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_()
                .m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    @Test
    void lavaInReachIsAbsorbedForHeat() throws Exception {
        ServerPlayer player = playerWith(15);
        Level level = player.m_9236_();

        assertEquals(InteractionResult.CONSUME, use(player, Blocks.f_49991_));
        assertEquals(Blocks.f_50016_, level.m_8055_(TARGET).m_60734_());
        // Starting at 15, one absorption lowers the value by 10, to 5.
        assertEquals(5, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());

        // A second absorption from 5 would reach -5; the assertion below shows the value stops at
        // 0.
        use(player, Blocks.f_49991_);
        assertEquals(0, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_()); // not below 0
    }

    @Test
    void smeltsABlockWhoseResultIsABlockWhileHeatIsLeft() throws Exception {
        ServerPlayer player = playerWith(7);
        Level level = player.m_9236_();

        assertEquals(InteractionResult.CONSUME, use(player, Blocks.COBBLESTONE));
        assertEquals(Blocks.STONE, level.m_8055_(TARGET).m_60734_());
        // Smelting cobblestone into stone costs one, taking the value from 7 to 8.
        assertEquals(8, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());

        assertEquals(InteractionResult.PASS, use(player, Blocks.IRON_ORE)); // smelts to an ingot, not a block
        assertEquals(Blocks.IRON_ORE, level.m_8055_(TARGET).m_60734_());

        // A value of 1000 leaves no heat, so the same cobblestone is now refused with PASS, and
        // neither the block nor the value changes.
        player.m_21120_(InteractionHand.MAIN_HAND).m_41721_(1000);
        assertEquals(InteractionResult.PASS, use(player, Blocks.COBBLESTONE)); // no heat left
        assertEquals(Blocks.COBBLESTONE, level.m_8055_(TARGET).m_60734_());
        assertEquals(1000, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());
    }
}
