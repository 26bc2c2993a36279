/*
 * Exercises the ender talisman's right-click teleport with a server player placed at (0.5, 64,
 * 0.5) with a fall distance of 4. use() calls the item's m_7203_ hook directly and unwraps its
 * result. The first test turns the player to yaw -90 and shortens the configured distance to 10,
 * then checks the landing point, particles and cooldown. The second places stone in the path along
 * +z to see where the player lands, and checks that a creative use leaves the stack's m_41773_
 * value at 0.
 */
package com.zenrobex.forgottenitems.items.talisman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.config.ModConfig;
import com.zenrobex.forgottenitems.items.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class EnderTalismanItemTest {
    static {
        TestHost.boot(); // the registered items exist once the mod is loaded
    }

    /**
     * Resolved at class load. It comes after the static block in source order, so the host has
     * booted before this initializer runs.
     */
    private static final Item ENDER = ModItems.ENDER_TALISMAN.get();

    private static ServerPlayer playerAtOrigin() throws Exception {
        ServerPlayer player = TestHost.startWorld(1).player();
        player.m_6034_(0.5, 64, 0.5); // looks along +z
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ENDER));
        // A non-zero fall distance lets the test show that the teleport resets it to 0.
        player.f_19789_ = 4;
        return player;
    }

    private static InteractionResult use(ServerPlayer player) {
        return ENDER.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_();
    }

    @Test
    void teleportsTheConfiguredDistanceAlongTheLookWithCooldown() throws Exception {
        ServerPlayer player = playerAtOrigin();
        player.m_146922_(-90); // along +x
        // A distance of 10 from x 0.5 along +x gives the expected x of 10.5. The finally restores
        // the default of 50, which other tests rely on.
        ModConfig.ENDER_TALISMAN_TELEPORT_DISTANCE.set(10);
        try {
            assertEquals(InteractionResult.SUCCESS, use(player));
        } finally {
            ModConfig.ENDER_TALISMAN_TELEPORT_DISTANCE.set(50);
        }

        assertEquals(10.5, player.m_20185_(), 1e-9);
        assertEquals(65.62, player.m_20186_(), 1e-5);
        assertEquals(0.5, player.m_20189_(), 1e-9);
        assertEquals(-90F, player.m_146908_());
        assertEquals(0F, player.f_19789_);
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());
        assertTrue(player.m_36335_().m_41519_(ENDER));
        List<Level.Particle> particles = player.m_9236_().particles; // portal particles at the start, then the end
        // The first particle is at the start position raised to y 65, and the second at the
        // landing x of 10.5, so the list holds the start first and then the end.
        assertEquals(List.of(new Vec3(0.5, 65, 0.5), 10.5), List.of(particles.get(0).position(),
                particles.get(1).position().f_82479_));

        // The cooldown from the first use makes this second use return FAIL and leaves the player
        // where it was.
        assertEquals(InteractionResult.FAIL, use(player));
        assertEquals(10.5, player.m_20185_(), 1e-9);
    }

    @Test
    void landsOnTopOfAHitBlockWithRoomElseAtTheHitInCreativeForFree() throws Exception {
        ServerPlayer player = playerAtOrigin();
        Level level = player.m_9236_();
        // Stone at y 65, z 6 lies in the look line along +z. With free room above it, the player
        // lands on its top at y 66, centred at x 0.5, z 6.5.
        level.m_46597_(new BlockPos(0, 65, 6), Blocks.STONE.m_49966_());
        use(player);
        assertEquals(new Vec3(0.5, 66, 6.5), player.m_20182_());

        player = playerAtOrigin();
        player.setCreative(true);
        level = player.m_9236_();
        level.m_46597_(new BlockPos(0, 65, 6), Blocks.STONE.m_49966_());
        // A second stone at y 67 takes away the room on top, so the player is left at the face
        // that was hit, near z 6.0 on the near side of the block.
        level.m_46597_(new BlockPos(0, 67, 6), Blocks.STONE.m_49966_());
        use(player);
        assertEquals(0.5, player.m_20185_(), 1e-9);
        assertEquals(6.0, player.m_20189_(), 0.05); // at the face hit
        assertEquals(0, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());
    }
}
