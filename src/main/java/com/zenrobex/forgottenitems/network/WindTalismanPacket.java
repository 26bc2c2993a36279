/*
 * A message with no payload: encode writes nothing and decode makes a new instance. On the server,
 * handle queues work that finds a WindTalismanItem in the sender's hands. It then calls that
 * item's m_7203_ with the server-side level, the player and that hand.
 */
package com.zenrobex.forgottenitems.network;

import com.zenrobex.forgottenitems.items.talisman.WindTalismanItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.NetworkEvent;

public class WindTalismanPacket {
    public static void encode(WindTalismanPacket msg, FriendlyByteBuf buf) {
    }

    public static WindTalismanPacket decode(FriendlyByteBuf buf) {
        return new WindTalismanPacket();
    }

    public static void handle(WindTalismanPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the lookup on the main thread rather than the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // There is no sender when the message did not come from a player, and the work is then
            // dropped.
            if (player == null) {
                return;
            }
            // The dash runs on the server for the hand holding the talisman, main hand first
            for (InteractionHand hand : InteractionHand.values()) {
                if (player.m_21120_(hand).m_41720_() instanceof WindTalismanItem talisman) {
                    talisman.m_7203_(player.m_9236_(), player, hand);
                    // Returns after the first match, so at most one talisman acts even when both
                    // hands hold one.
                    return;
                }
            }
        });
        // Marked as handled right away, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
