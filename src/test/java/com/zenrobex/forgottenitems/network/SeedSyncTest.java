/*
 * Checks that the recipe seed is the same on server and client. Starting a world with seed -777
 * must store 777 on the client, deliver exactly one handled PLAY_TO_CLIENT message on
 * ModNetwork.NETWORK, and make both levels draw the same nine ingredients. The second test checks
 * the saved ModWorldData seed: it defaults to the absolute world seed and survives a save and a
 * reload on a fresh ServerLevel.
 */
package com.zenrobex.forgottenitems.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.util.ClientWorldData;
import com.zenrobex.forgottenitems.util.ModHelper;
import com.zenrobex.forgottenitems.util.ModWorldData;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class SeedSyncTest {
    @Test
    void loginSendsTheSeedThroughTheChannelSoBothSidesDrawTheSameIngredients() throws Exception {
        TestHost.boot();
        List<NetworkEvent.Context> delivered = ModNetwork.NETWORK.delivered;
        // The delivered list is static and outlives a single test, so only the messages added
        // after this count are checked.
        int before = delivered.size();
        Launcher.World world = TestHost.startWorld(-777);

        assertEquals(777, ClientWorldData.getInstance().getSeed());
        assertEquals(before + 1, delivered.size());
        assertEquals(NetworkDirection.PLAY_TO_CLIENT, delivered.get(before).getDirection());
        assertTrue(delivered.get(before).getPacketHandled());
        // Nine ingredients are the full 3×3 grid, core included.
        assertEquals(9, ModHelper.getRecipeIngredients(world.serverLevel(), 3, false).size());
        assertEquals(ModHelper.getRecipeIngredients(world.serverLevel(), 3, false),
                ModHelper.getRecipeIngredients(world.clientLevel(), 3, false));
    }

    @Test
    void savedSeedDefaultsToTheAbsoluteWorldSeedAndIsKeptAcrossASave() {
        TestHost.boot();
        ServerLevel level = new ServerLevel(new MinecraftServer(-9));
        ModWorldData data = ModWorldData.getInstance(level);
        // A server seed of -9 gives a stored seed of 9.
        assertEquals(9, data.getSeed());

        data.setSeed(123);
        // setSeed must mark the data dirty, or the save below would not write it. The save goes
        // through the level's data storage, and a new ServerLevel on the same server must then
        // read 123.
        assertTrue(data.m_77764_());
        level.m_8895_().m_78151_();
        assertEquals(123, ModWorldData.getInstance(new ServerLevel(level.m_7654_())).getSeed());
    }
}
