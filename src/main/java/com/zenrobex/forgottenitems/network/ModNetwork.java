/*
 * Sets up the mod's single network channel "forgottenitems:main" and registers its packets; init
 * has to run before any SyncWorldSeedPacket is sent.
 */
package com.zenrobex.forgottenitems.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1.1";
    /**
     * Both sides accept a peer only when its version string equals "1.1" exactly, so a peer
     * reporting "1.0" is refused.
     */
    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("forgottenitems", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    public static void init() {
        // Message ids count up from 0 in registration order, so both sides have to register
        // packets in the same order for the ids to match.
        int id = 0;
        NETWORK.registerMessage(id++, SyncWorldSeedPacket.class,
                SyncWorldSeedPacket::encode,
                SyncWorldSeedPacket::decode,
                SyncWorldSeedPacket::handle);
    }
}
