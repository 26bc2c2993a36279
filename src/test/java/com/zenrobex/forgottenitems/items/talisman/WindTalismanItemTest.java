/*
 * Tests the wind talisman's dash. use() calls the item's m_7203_ hook for the given player and
 * unwraps the result. On the server, an airborne player is pushed along the look and gravity is
 * switched off (m_20068_ reads true) for five server ticks. The stack gets one point of wear, a
 * DashCooldown tag of 40 and a player cooldown. The tag counts down by one on each player tick and
 * blocks use on its own. On the client, the use sends a message through ModMessages so the dash
 * runs once on the server player.
 */
package com.zenrobex.forgottenitems.items.talisman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.config.ModConfig;
import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.network.ModMessages;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class WindTalismanItemTest {
    static {
        TestHost.boot(); // the registered items exist once the mod is loaded
    }

    /**
     * Initialised after the static block in source order, so the host has already booted.
     */
    private static final Item WIND = ModItems.WIND_TALISMAN.get();

    private static ItemStack hold(Player player) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(WIND));
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    private static InteractionResult use(Player player) {
        return WIND.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_();
    }

    @Test
    void airborneDashAlongTheLookWithGravityBackAfterFiveTicksAndCooldown() throws Exception {
        Launcher.World world = TestHost.startWorld(1);
        ServerPlayer player = world.player(); // looks along +z, in the air
        ItemStack talisman = hold(player);
        // A velocity of 0.5 makes the expected z speed 0.5 × 6 + 6 × 0.075 = 3.45. The finally
        // restores the default of 0.18.
        ModConfig.WIND_TALISMAN_DASH_VELOCITY.set(0.5);
        try {
            assertEquals(InteractionResult.SUCCESS, use(player));
        } finally {
            ModConfig.WIND_TALISMAN_DASH_VELOCITY.set(0.18);
        }

        assertEquals(0.0, player.m_20184_().f_82479_, 1e-9);
        // The look is straight along +z, so x stays 0; y reads 0.15 after the dash.
        assertEquals(0.15, player.m_20184_().f_82480_, 1e-9);
        assertEquals(0.5 * 6 + 6 * 0.075, player.m_20184_().f_82481_, 1e-9);
        assertEquals(1, talisman.m_41773_());
        assertEquals(40F, talisman.m_41783_().m_128457_("DashCooldown"));
        assertTrue(player.m_36335_().m_41519_(WIND));
        assertTrue(player.m_20068_());
        // Four ticks keep gravity off; the fifth turns it back on.
        for (int i = 0; i < 4; i++) world.server().tick();
        assertTrue(player.m_20068_());
        world.server().tick();
        assertFalse(player.m_20068_());
    }

    @Test
    void cooldownBlocksUsesAndCountsDownOnInventoryTicks() throws Exception {
        ServerPlayer player = TestHost.startWorld(1).player();
        // With the player marked on the ground, the dash still costs wear and sets the cooldowns,
        // but gravity stays on.
        player.m_6853_(true);
        ItemStack talisman = hold(player);
        use(player);
        assertFalse(player.m_20068_()); // on the ground gravity stays

        assertEquals(InteractionResult.FAIL, use(player));
        assertEquals(1, talisman.m_41773_());

        // One player tick runs the inventory tick, which lowers the tag from 40 to 39.
        player.m_8119_();
        assertEquals(39F, talisman.m_41783_().m_128457_("DashCooldown"));

        // The tag alone still blocks once the player's cooldown is over.
        for (int i = 0; i < 39; i++) player.m_8119_();
        assertFalse(player.m_36335_().m_41519_(WIND));
        // Forcing the tag back to 1 after the player cooldown has lapsed shows that the tag alone
        // makes the use FAIL.
        talisman.m_41783_().m_128350_("DashCooldown", 1);
        assertEquals(InteractionResult.FAIL, use(player));
    }

    @Test
    void clientUseSendsThePacketThatDashesOnTheServerOnce() throws Exception {
        Launcher.World world = TestHost.startWorld(1);
        ItemStack serverTalisman = hold(world.player());
        ItemStack clientTalisman = hold(world.clientPlayer());
        // The count is taken before use because the list on the static INSTANCE may already hold
        // messages from earlier tests.
        int delivered = ModMessages.INSTANCE.delivered.size();

        assertEquals(InteractionResult.SUCCESS, use(world.clientPlayer()));

        assertEquals(delivered + 1, ModMessages.INSTANCE.delivered.size());
        assertEquals(world.player(), ModMessages.INSTANCE.delivered.get(delivered).getSender());
        assertEquals(1, serverTalisman.m_41773_());
        // With the default velocity: 6 × 0.18 + 6 × 0.075 = 1.53.
        assertEquals(6 * 0.18 + 6 * 0.075, world.player().m_20184_().f_82481_, 1e-9);
        assertTrue(world.player().m_36335_().m_41519_(WIND));
        // The client's own stack stays at 0, so the wear lands only on the server copy.
        assertEquals(0, clientTalisman.m_41773_());
    }
}
