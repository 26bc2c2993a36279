/*
 * Carries a world seed as a single long. encode and decode write and read it as the same 8-byte
 * value, and handle passes it to ClientWorldData.updateSeed.
 */
package com.zenrobex.forgottenitems.network;

import com.zenrobex.forgottenitems.util.ClientWorldData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncWorldSeedPacket {
    private final long seed;

    public SyncWorldSeedPacket(long seed) {
        this.seed = seed;
    }

    public static void encode(SyncWorldSeedPacket msg, FriendlyByteBuf buf) {
        buf.writeLong(msg.seed);
    }

    public static SyncWorldSeedPacket decode(FriendlyByteBuf buf) {
        return new SyncWorldSeedPacket(buf.readLong());
    }

    public static void handle(SyncWorldSeedPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the seed update to the main thread instead of running it on the
        // network thread.
        ctx.get().enqueueWork(() -> ClientWorldData.updateSeed(msg.seed));
        // The packet is marked handled right away, while the queued update runs later.
        ctx.get().setPacketHandled(true);
    }
}
