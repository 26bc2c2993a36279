// Stand-in for Forge's SimpleChannel: indexed messages, each encoded to bytes, decoded on the other side and handled there.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final String version;
    private final Predicate<String> clientAccepts;
    private final Predicate<String> serverAccepts;
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
    /** The context of every message delivered, in order, for a run to read. */
    public final List<NetworkEvent.Context> delivered = new ArrayList<>();

    public SimpleChannel(String version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    private record Codec<MSG>(int index, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
                              BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
    }

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder,
                                      BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        Codec<MSG> codec = new Codec<>(index, encoder, decoder, handler);
        byIndex.put(index, codec);
        byType.put(type, codec);
    }

    public <MSG> void sendTo(MSG message, Connection connection, NetworkDirection direction) {
        deliver(message, direction, direction == NetworkDirection.PLAY_TO_SERVER ? connection : null);
    }

    /** From the client, over its connection, to the server player it plays as. */
    public <MSG> void sendToServer(MSG message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().connection);
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkDirection direction, Connection fromClient) {
        // A version mismatch silently drops the message here, whereas Forge checks versions once
        // at login and refuses the connection.
        if (!(direction == NetworkDirection.PLAY_TO_CLIENT ? clientAccepts : serverAccepts).test(version)) {
            return;
        }
        Codec<MSG> codec = (Codec<MSG>) byType.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(codec.index());
        codec.encoder().accept(message, buf);

        Codec<Object> receiver = (Codec<Object>) byIndex.get((int) buf.readByte());
        NetworkEvent.Context context = new NetworkEvent.Context(direction,
                fromClient == null ? null : fromClient.getPacketListener().f_9743_);
        // The handler runs at once on the calling thread, with no network in between, while Forge
        // runs it on the receiver's network thread.
        receiver.handler().accept(receiver.decoder().apply(buf), () -> context);
        delivered.add(context);
    }
}
