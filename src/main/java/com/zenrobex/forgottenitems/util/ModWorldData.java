/*
 * Stores one long seed as per-world saved data under the name ForgottenItems, written to and read
 * from the seed key. On the m_5776_ branch, getInstance returns the ClientWorldData singleton
 * instead.
 */
package com.zenrobex.forgottenitems.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class ModWorldData extends SavedData {
    private long seed;
    private static final String DATA_NAME = "ForgottenItems";

    public ModWorldData() {
        super();
        this.seed = 0;
    }

    public ModWorldData(long seed) {
        super();
        this.seed = seed;
    }

    public static ModWorldData getInstance(Level level) {
        if (level.m_5776_()) {
            return ClientWorldData.getInstance();
        }

        ServerLevel serverLevel = (ServerLevel) level;
        // The storage call is given load for stored data and a supplier that seeds a fresh
        // instance from the absolute value of a long taken from the server.
        return serverLevel.m_8895_()
                .m_164861_(ModWorldData::load,
                        () -> new ModWorldData(Math.abs(serverLevel.m_7654_().m_129910_().m_246337_().m_245499_())),
                        DATA_NAME);
    }

    public static ModWorldData load(CompoundTag tag) {
        ModWorldData data = new ModWorldData();
        data.seed = tag.m_128454_("seed");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128356_("seed", seed);
        return tag;
    }

    public long getSeed() {
        return seed;
    }

    /**
     * setSeed always calls m_77762_ after changing the value, while load skips that call by
     * assigning the field directly.
     */
    public void setSeed(long seed) {
        this.seed = seed;
        this.m_77762_();
    }
}
