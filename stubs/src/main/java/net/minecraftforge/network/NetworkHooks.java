// Stand-in for Forge's NetworkHooks: opens a menu on the server and, from the data sent with it, on the client.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

public class NetworkHooks {
    /** The open-screen message the server sends for a menu: its id, type, title and extra data. */
    public record OpenScreen(int id, MenuType<?> type, Component title, FriendlyByteBuf data) {
    }

    /** Every open-screen message sent to the client, in order. */
    public static final List<OpenScreen> SENT = new ArrayList<>();

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openScreen(player, provider, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        int id = player.f_36096_ == null ? 1 : player.f_36096_.f_38840_ % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraDataWriter.accept(data);
        OpenScreen message = new OpenScreen(id, menu.m_6772_(), provider.m_5446_(), data);
        SENT.add(message);
        player.f_36096_ = menu;
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, menu));
        openOnClient(message);
    }

    /** The client's side: the type's factory reads the data back, then the screen bound to the type opens. */
    private static void openOnClient(OpenScreen message) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        AbstractContainerMenu menu = message.type().create(message.id(), player.m_150109_(), message.data());
        player.f_36096_ = menu;
        MenuScreens.create(message.type(), menu, player.m_150109_(), message.title());
    }
}
