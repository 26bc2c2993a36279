/*
 * Keeps one lazily created ModWorldData for the client, whose seed starts at 0. updateSeed creates
 * it if needed and stores the given seed; ModWorldData.getInstance returns this object on its
 * m_5776_ branch.
 */
package com.zenrobex.forgottenitems.util;

public class ClientWorldData extends ModWorldData {
    private static ClientWorldData instance;

    private ClientWorldData() {
        super();
    }

    public static ClientWorldData getInstance() {
        if (instance == null) {
            instance = new ClientWorldData();
        }
        return instance;
    }

    public static void updateSeed(long seed) {
        if (instance == null) {
            instance = new ClientWorldData();
        }
        instance.setSeed(seed);
    }
}
