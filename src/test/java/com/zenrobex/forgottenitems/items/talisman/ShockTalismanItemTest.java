/*
 * Checks the shock talisman's fall handling. Each test calls the player's m_142535_ fall hook with
 * a distance and a factor of 1, then inspects the explosions list that the level records. A
 * talisman worn in the Curios charm slot or lying in the inventory cancels the fall: the hook
 * returns false and health stays 20. It also records one explosion at the player's position with
 * the player as source, and pushes the player upward. Power is the fall distance times
 * SHOCK_TALISMAN_BASE_EXPLOSION_MULTIPLIER, scaled by cushioned boots and capped at 10.
 */
package com.zenrobex.forgottenitems.items.talisman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.config.ModConfig;
import com.zenrobex.forgottenitems.items.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Launcher;
import top.theillusivec4.curios.api.CuriosApi;

class ShockTalismanItemTest {
    /**
     * Asserts exactly one explosion before returning it, so a fall that set off none or several
     * fails the test before its power is read.
     */
    private static Level.Explosion onlyExplosion(Player player) {
        assertEquals(1, player.m_9236_().explosions.size());
        return player.m_9236_().explosions.get(0);
    }

    @Test
    void wornTalismanTurnsALongFallIntoAnExplosionAndAPushUp() throws Exception {
        ServerPlayer player = TestHost.startWorld(1).player();
        player.m_6034_(3, 64, 5);
        ItemStack talisman = new ItemStack(ModItems.SHOCK_TALISMAN.get());
        // equip must return true; otherwise the rest of the test would run without a worn
        // talisman.
        assertTrue(CuriosApi.getCuriosInventory(player).resolve().get().equip("charm", talisman));

        assertFalse(player.m_142535_(10, 1));

        assertEquals(20, player.m_21223_());
        Level.Explosion explosion = onlyExplosion(player);
        assertEquals(player, explosion.source());
        assertEquals(new Vec3(3, 64, 5), explosion.position());
        assertEquals(2.5F, explosion.power()); // 10 blocks x 0.25
        // In these tests the upward push is a fifth of the power: 2.5 gives 0.5 here, and the
        // capped 10 gives 2.0 in the next test.
        assertEquals(0.5, player.m_20184_().f_82480_, 1e-6);
        assertEquals(0, talisman.m_41773_()); // registered without a durability
    }

    @Test
    void hotbarTalismanWithBootsAndCapAndDamageRule() throws Exception {
        ServerPlayer player = TestHost.startWorld(1).player();
        // A talisman built here with m_41503_(100) can wear, unlike the registered one in the
        // first test, which stays at 0.
        ItemStack talisman = new ItemStack(new ShockTalismanItem(new Item.Properties().m_41503_(100)));
        player.m_150109_().m_6836_(8, talisman);
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.CUSHIONED_BOOTS.get()));

        assertFalse(player.m_142535_(10, 1));
        assertEquals(2.0F, onlyExplosion(player).power(), 1e-6); // x 0.8 with cushioned boots
        // One 10-block fall takes the stack's value from 0 to 10.
        assertEquals(10, talisman.m_41773_());

        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        player.m_9236_().explosions.clear();
        // Velocity is reset to zero so the push asserted after the second fall does not include
        // the first.
        player.m_20256_(Vec3.f_82478_);
        ModConfig.SHOCK_TALISMAN_BASE_EXPLOSION_MULTIPLIER.set(5.0);
        try {
            player.m_142535_(10, 1);
        } finally {
            ModConfig.SHOCK_TALISMAN_BASE_EXPLOSION_MULTIPLIER.set(0.25);
        }
        // 5.0 times 10 blocks gives 50, which is held to the cap of 10. The boots are off, so no
        // 0.8 factor applies.
        assertEquals(10.0F, onlyExplosion(player).power()); // 50 capped at 10
        assertEquals(2.0, player.m_20184_().f_82480_, 1e-6);
    }

    @Test
    void shortFallNoTalismanOrClientSideMakeNoExplosion() throws Exception {
        Launcher.World world = TestHost.startWorld(1);
        ServerPlayer player = world.player();
        player.m_150109_().m_6836_(0, new ItemStack(ModItems.SHOCK_TALISMAN.get()));
        // A 2.9-block fall makes no explosion, even with the talisman in slot 0.
        assertFalse(player.m_142535_(2.9F, 1));
        assertTrue(player.m_9236_().explosions.isEmpty());

        player.m_150109_().m_6836_(0, ItemStack.f_41583_);
        assertTrue(player.m_142535_(10, 1)); // the fall hurts
        // Without a talisman the 10-block fall takes health from 20 to 13.
        assertEquals(13, player.m_21223_());
        assertTrue(player.m_9236_().explosions.isEmpty());

        Player client = world.clientPlayer();
        client.m_150109_().m_6836_(0, new ItemStack(ModItems.SHOCK_TALISMAN.get()));
        assertFalse(client.m_142535_(10, 1)); // cancelled there too, but the server explodes
        // The client level's list stays empty, so the blast is created only on the server side.
        assertTrue(client.m_9236_().explosions.isEmpty());
    }
}
