// Stand-in for Minecraft's Connection: one client's link to the server, with the server's listener for that player.
package net.minecraft.network;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class Connection {
    private ServerGamePacketListenerImpl listener;

    public void setListener(ServerGamePacketListenerImpl listener) {
        this.listener = listener;
    }

    public ServerGamePacketListenerImpl getPacketListener() {
        return listener;
    }
}
