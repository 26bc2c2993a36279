/*
 * Tests the water talisman's block-use hook. The hit is aimed at the top face of stone at USED,
 * and the effect lands at BESIDE, the position m_7494_ gives from USED. useOnTop() sets BESIDE to
 * the given block before each use. Empty space there receives the f_49990_ block for one point of
 * wear, and that same block there is refilled at the same cost. Any other block makes the use fail
 * at no cost, and the use made at 999 empties the stack.
 */
package com.zenrobex.forgottenitems.items.talisman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

class WaterTalismanItemTest {
    private static final BlockPos USED = new BlockPos(0, 64, 3);
    /**
     * Derived from USED, so moving USED also moves the position where the water is expected.
     */
    private static final BlockPos BESIDE = USED.m_7494_();

    private static ServerPlayer playerWith(int damage) throws Exception {
        ServerPlayer player = TestHost.startWorld(1).player();
        ItemStack talisman = new ItemStack(ModItems.WATER_TALISMAN.get());
        talisman.m_41721_(damage);
        player.m_21008_(InteractionHand.MAIN_HAND, talisman);
        player.m_9236_().m_46597_(USED, Blocks.STONE.m_49966_());
        return player;
    }

    private static InteractionResult useOnTop(ServerPlayer player, Block beside) {
        player.m_9236_().m_46597_(BESIDE, beside.m_49966_());
        // UP is the face used; the first test checks that the water then appears at BESIDE.
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(USED), Direction.UP, USED, false);
        return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_()
                .m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    @Test
    void placesWaterBesideTheFaceUsedForOneDamage() throws Exception {
        ServerPlayer player = playerWith(0);
        assertEquals(InteractionResult.SUCCESS, useOnTop(player, Blocks.f_50016_));
        assertEquals(Blocks.f_49990_, player.m_9236_().m_8055_(BESIDE).m_60734_());
        // From 0, one placement gives 1.
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());
    }

    @Test
    void waterBesideIsRefilledAnotherBlockFailsAndTheLastUseWearsItOut() throws Exception {
        // 998 leaves the stack two uses from its end: one refill brings it to 999, and the next
        // use empties it.
        ServerPlayer player = playerWith(998);
        Level level = player.m_9236_();
        ItemStack talisman = player.m_21120_(InteractionHand.MAIN_HAND);

        // Cobblestone at BESIDE makes the use FAIL and leaves both the block and the value of 998
        // unchanged.
        assertEquals(InteractionResult.FAIL, useOnTop(player, Blocks.COBBLESTONE));
        assertEquals(Blocks.COBBLESTONE, level.m_8055_(BESIDE).m_60734_());
        assertEquals(998, talisman.m_41773_());

        assertEquals(InteractionResult.SUCCESS, useOnTop(player, Blocks.f_49990_));
        assertEquals(999, talisman.m_41773_());

        assertEquals(InteractionResult.SUCCESS, useOnTop(player, Blocks.f_50016_));
        // The stack object itself becomes empty rather than being replaced, so both the held
        // reference and the hand read as empty.
        assertTrue(talisman.m_41619_());
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
    }
}
