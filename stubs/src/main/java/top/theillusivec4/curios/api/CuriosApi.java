// Stand-in for Curios' CuriosApi: finds the curio inventory of an entity; the slot types of each entity type and the slot types' item tags.
package top.theillusivec4.curios.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();
    private static final Map<ResourceLocation, Set<String>> ENTITY_SLOTS = new HashMap<>();

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return LazyOptional.of(() -> INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::new));
    }

    /** Stand-in only: the host hands in a data/<namespace>/curios/entities/*.json file; its entities get its slot types. */
    public static void addEntitySlots(String json) {
        JsonObject file = JsonParser.parseString(json).getAsJsonObject();
        for (JsonElement entity : file.getAsJsonArray("entities")) {
            Set<String> slots = ENTITY_SLOTS.computeIfAbsent(new ResourceLocation(entity.getAsString()), id -> new LinkedHashSet<>());
            file.getAsJsonArray("slots").forEach(slot -> slots.add(slot.getAsString()));
        }
    }

    /** Stand-in only: the slot types an entity has. */
    public static Set<String> slotTypes(LivingEntity entity) {
        return ENTITY_SLOTS.getOrDefault(new ResourceLocation(entity.typeId()), Set.of());
    }

    /** Stand-in only: whether the stack's item is in the item tag curios:<slot type>, read from the class path. */
    public static boolean isTagged(String slotType, ItemStack stack) {
        String item = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (URL url : Collections.list(loader.getResources("data/curios/tags/items/" + slotType + ".json"))) {
                try (InputStream in = url.openStream()) {
                    JsonObject tag = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (JsonElement value : tag.getAsJsonArray("values")) {
                        if (value.getAsString().equals(item)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
