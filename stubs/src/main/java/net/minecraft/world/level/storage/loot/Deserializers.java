// Stand-in for Minecraft's loot Deserializers: a Gson that writes a loot function as {"function": type id, ...} and reads it back.
package net.minecraft.world.level.storage.loot;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;

public class Deserializers {
    @SuppressWarnings("unchecked")
    public static GsonBuilder createFunctionSerializer() {
        // Only loot functions get an adapter here; the game's builder also registers adapters for
        // conditions, number providers and ranges.
        return new GsonBuilder()
                .registerTypeHierarchyAdapter(LootItemFunction.class, (JsonSerializer<LootItemFunction>) (function, type, context) -> {
                    JsonObject json = new JsonObject();
                    json.addProperty("function", BuiltInRegistries.LOOT_FUNCTION_TYPE.m_7981_(function.m_7162_()).toString());
                    ((Serializer<LootItemFunction>) function.m_7162_().getSerializer()).m_6170_(json, function, context);
                    return json;
                })
                .registerTypeHierarchyAdapter(LootItemFunction.class, (JsonDeserializer<LootItemFunction>) (element, type, context) -> {
                    JsonObject json = element.getAsJsonObject();
                    LootItemFunctionType functionType = BuiltInRegistries.LOOT_FUNCTION_TYPE.m_7745_(new ResourceLocation(json.get("function").getAsString()));
                    return functionType.getSerializer().m_7561_(json, context);
                });
    }
}
