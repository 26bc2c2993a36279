// Stand-in for Minecraft's PlayerList: the server's players, and their respawn as a new player object.
package net.minecraft.server.players;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /**
     * A new player object with the old one's id and name takes its place; it keeps the inventory only when the old
     * one did not die (as without keepInventory). Forge's clone event then tells listeners of both.
     */
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
        ServerPlayer player = new ServerPlayer(server.m_129783_(), old.m_7755_().getString());
        player.m_20084_(old.m_20148_());
        if (old.f_8906_ != null) {
            new ServerGamePacketListenerImpl(old.f_8906_.f_9742_, player);
        }
        if (keepEverything) {
            for (int i = 0; i < old.m_150109_().m_6643_(); i++) {
                player.m_150109_().m_6836_(i, old.m_150109_().m_8020_(i));
            }
        }
        old.m_9236_().getEntities().remove(old);
        server.getPlayers().set(server.getPlayers().indexOf(old), player);
        server.m_129783_().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
        return player;
    }
}
