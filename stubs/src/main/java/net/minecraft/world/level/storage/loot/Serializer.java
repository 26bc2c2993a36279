// Stand-in for Minecraft's loot Serializer: writes a loot object's fields into JSON and reads them back.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

public interface Serializer<T> {
    void m_6170_(JsonObject json, T value, JsonSerializationContext context);

    T m_7561_(JsonObject json, JsonDeserializationContext context);
}
