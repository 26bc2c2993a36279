// Stand-in for Minecraft's ServerGamePacketListenerImpl: the server's end of a player's connection; packets it sends are recorded.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_;
    public final ServerPlayer f_9743_;
    /** Every packet sent to this player's client, in order. */
    public final List<Packet> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(Connection connection, ServerPlayer player) {
        this.f_9742_ = connection;
        this.f_9743_ = player;
        connection.setListener(this);
        player.f_8906_ = this;
    }

    public void m_9829_(Packet packet) {
        sent.add(packet);
    }
}
