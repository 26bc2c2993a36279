/*
 * One SimpleChannel whose protocol string is "1". Client and server must hold an equal string to
 * connect. register gives message ids in call order starting at 0, so WindTalismanPacket is id 0;
 * any message added later must be registered in the same order on both sides. sendToServer is a
 * thin wrapper over the channel.
 */
package com.zenrobex.forgottenitems.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("forgottenitems", "messages"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids follow the order of the calls, so reordering them changes which id each message
        // gets.
        int id = 0;
        INSTANCE.registerMessage(id++, WindTalismanPacket.class,
                WindTalismanPacket::encode,
                WindTalismanPacket::decode,
                WindTalismanPacket::handle);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
