/*
 * Builds one Forge config spec in the static block and exposes each value through a public static
 * handle. The top-level values choose which items rune recipes may use, and the "talismans" and
 * "tools" sections hold bounded numbers for single items. When any config of the mod loads or
 * reloads, onConfigLoad checks that it is this spec before clearing ModHelper's caches.
 * loadLootConfig is separate from the spec: it reads a JSON file, or writes a default file first,
 * and then swaps a freshly built map into lootConfig.
 */
package com.zenrobex.forgottenitems.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import com.zenrobex.forgottenitems.util.ModHelper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * The common config (forgottenitems-common.toml) and the loot config (forgottenitems-loot.json),
 * both in the config folder. Each time the common config loads or reloads, ModHelper's cached
 * item lists are dropped so that they follow the new values.
 */
@Mod.EventBusSubscriber(modid = "forgottenitems", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModConfig {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String LOOT_FILE = "forgottenitems-loot.json";

    /**
     * Built at the end of the static block, so it covers every value defined before it;
     * onConfigLoad recognises this config by comparing references with it.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * The validator only checks that each entry is a List, not its length or the type of its
     * elements. A one-element pair such as ["forgottenitems:lifebelt"] therefore passes the spec,
     * and the code that reads the list must reject it.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends List<? extends String>>> CUSTOM_RECIPES;
    public static final ForgeConfigSpec.BooleanValue USE_WHITELIST;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> WHITELIST;
    public static final ForgeConfigSpec.BooleanValue USE_NON_VANILLA_ITEMS;
    /**
     * The default bans "minecraft:air". A user list given in the file replaces this default rather
     * than adding to it.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BANNED_ITEMS;
    public static final ForgeConfigSpec.BooleanValue SHOW_RECIPE_OUTPUT_CREATIVE;

    public static final ForgeConfigSpec.IntValue ENDER_TALISMAN_TELEPORT_DISTANCE;
    public static final ForgeConfigSpec.IntValue ENDER_TALISMAN_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.DoubleValue SHOCK_TALISMAN_MIN_FALL_DISTANCE;
    public static final ForgeConfigSpec.DoubleValue SHOCK_TALISMAN_BASE_EXPLOSION_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue SHOCK_TALISMAN_CUSHIONED_BOOTS_REDUCTION;
    public static final ForgeConfigSpec.IntValue WIND_TALISMAN_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.DoubleValue WIND_TALISMAN_DASH_VELOCITY;

    public static final ForgeConfigSpec.DoubleValue EXPLOSION_PICKAXE_POWER_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue EXPLOSION_PICKAXE_OBSIDIAN_POWER;
    public static final ForgeConfigSpec.BooleanValue EXPLOSION_PICKAXE_DESTROYS_BLOCKS;
    public static final ForgeConfigSpec.DoubleValue GAMBLE_PICKAXE_BASE_DUPLICATE_CHANCE;
    public static final ForgeConfigSpec.DoubleValue GAMBLE_PICKAXE_FORTUNE_BONUS;
    public static final ForgeConfigSpec.DoubleValue HASTY_PICKAXE_SPEED_MULTIPLIER;
    public static final ForgeConfigSpec.IntValue VEIN_PICKAXE_MAX_BLOCKS;
    public static final ForgeConfigSpec.DoubleValue OBSIDIAN_HARVESTER_MULTIPLIER;

    /** Loot table id to the entries added to it as pools by LootTableHandler. */
    public static Map<ResourceLocation, List<LootEntry>> lootConfig = new HashMap<>();

    static {
        // push and pop mark sections, so every value defined between a push and its matching pop
        // is written under that section in the TOML file.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        CUSTOM_RECIPES = builder
                .comment("Extra rune recipes, each a pair [output item id, core item id], e.g. [[\"minecraft:diamond\", \"minecraft:coal\"]]")
                .defineList("CUSTOM_RECIPES", List.of(), entry -> entry instanceof List);
        USE_WHITELIST = builder
                .comment("Draw recipe ingredients from WHITELIST only")
                .define("USE_WHITELIST", false);
        WHITELIST = builder
                .comment("Item ids allowed as ingredients when USE_WHITELIST is on; an id ending in * means every item whose id starts with the rest, as \"modid:*\"")
                .defineList("WHITELIST", List.of(), entry -> entry instanceof String);
        USE_NON_VANILLA_ITEMS = builder
                .comment("Draw ingredients from every registered item, not only vanilla ones")
                .define("USE_NON_VANILLA_ITEMS", false);
        BANNED_ITEMS = builder
                .comment("Item ids never used as ingredients; an id ending in * bans every item whose id starts with the rest, as \"modid:*\"")
                .defineList("BANNED_ITEMS", List.of("minecraft:air"), entry -> entry instanceof String);
        SHOW_RECIPE_OUTPUT_CREATIVE = builder
                .comment("Show a crafting rune's output in its tooltip to players in creative mode")
                .define("SHOW_RECIPE_OUTPUT_CREATIVE", true);

        // Must be matched by the pop below; without it, the "tools" section would be nested inside
        // "talismans".
        builder.push("talismans");
        ENDER_TALISMAN_TELEPORT_DISTANCE = builder
                .comment("Ender talisman: how far it teleports, in blocks")
                .defineInRange("ENDER_TALISMAN_TELEPORT_DISTANCE", 50, 1, 256);
        ENDER_TALISMAN_COOLDOWN_TICKS = builder
                .comment("Ender talisman: cooldown in ticks")
                .defineInRange("ENDER_TALISMAN_COOLDOWN_TICKS", 40, 0, 72000);
        SHOCK_TALISMAN_MIN_FALL_DISTANCE = builder
                .comment("Shock talisman: the shortest fall, in blocks, that it acts on")
                .defineInRange("SHOCK_TALISMAN_MIN_FALL_DISTANCE", 3.0, 0.0, 256.0);
        SHOCK_TALISMAN_BASE_EXPLOSION_MULTIPLIER = builder
                .comment("Shock talisman: explosion power per block fallen")
                .defineInRange("SHOCK_TALISMAN_BASE_EXPLOSION_MULTIPLIER", 0.25, 0.0, 10.0);
        // A factor between 0.0 and 1.0. The default 0.8 keeps four fifths of the power.
        SHOCK_TALISMAN_CUSHIONED_BOOTS_REDUCTION = builder
                .comment("Shock talisman: factor on the explosion power while cushioned boots are worn")
                .defineInRange("SHOCK_TALISMAN_CUSHIONED_BOOTS_REDUCTION", 0.8, 0.0, 1.0);
        WIND_TALISMAN_COOLDOWN_TICKS = builder
                .comment("Wind talisman: cooldown in ticks")
                .defineInRange("WIND_TALISMAN_COOLDOWN_TICKS", 40, 0, 72000);
        WIND_TALISMAN_DASH_VELOCITY = builder
                .comment("Wind talisman: dash speed")
                .defineInRange("WIND_TALISMAN_DASH_VELOCITY", 0.18, 0.0, 2.0);
        builder.pop();

        builder.push("tools");
        EXPLOSION_PICKAXE_POWER_MULTIPLIER = builder
                .comment("Explosion pickaxe: explosion power per point of the mined block's hardness (at least 1)")
                .defineInRange("EXPLOSION_PICKAXE_POWER_MULTIPLIER", 1.0, 0.0, 10.0);
        EXPLOSION_PICKAXE_OBSIDIAN_POWER = builder
                .comment("Explosion pickaxe: explosion power when mining obsidian")
                .defineInRange("EXPLOSION_PICKAXE_OBSIDIAN_POWER", 3.0, 0.0, 20.0);
        EXPLOSION_PICKAXE_DESTROYS_BLOCKS = builder
                .comment("Explosion pickaxe: whether its blast breaks the blocks around the mined block")
                .define("EXPLOSION_PICKAXE_DESTROYS_BLOCKS", false);
        // A probability between 0.0 and 1.0. GAMBLE_PICKAXE_FORTUNE_BONUS is defined on its own,
        // with the same bounds.
        GAMBLE_PICKAXE_BASE_DUPLICATE_CHANCE = builder
                .comment("Gamble pickaxe: chance that a mined block drops extra copies instead of nothing")
                .defineInRange("GAMBLE_PICKAXE_BASE_DUPLICATE_CHANCE", 0.5, 0.0, 1.0);
        GAMBLE_PICKAXE_FORTUNE_BONUS = builder
                .comment("Gamble pickaxe: chance added per level of fortune")
                .defineInRange("GAMBLE_PICKAXE_FORTUNE_BONUS", 0.1, 0.0, 1.0);
        HASTY_PICKAXE_SPEED_MULTIPLIER = builder
                .comment("Hasty pickaxe: factor on a gold pickaxe's mining speed")
                .defineInRange("HASTY_PICKAXE_SPEED_MULTIPLIER", 1.5, 0.1, 10.0);
        VEIN_PICKAXE_MAX_BLOCKS = builder
                .comment("Vein pickaxe: the most blocks mined at once")
                .defineInRange("VEIN_PICKAXE_MAX_BLOCKS", 64, 1, 512);
        OBSIDIAN_HARVESTER_MULTIPLIER = builder
                .comment("Obsidian harvester: factor on its mining speed for obsidian")
                .defineInRange("OBSIDIAN_HARVESTER_MULTIPLIER", 5.0, 1.0, 100.0);
        builder.pop();

        // Built after the last pop, so that every section is closed first.
        SPEC = builder.build();
    }

    /**
     * An immutable entry: the item to add, its chance as a float, and whether the item is given a
     * random recipe.
     */
    public static class LootEntry {
        public final ResourceLocation itemId;
        public final float chance;
        public final boolean shouldRandomizeRecipe;

        public LootEntry(ResourceLocation itemId, float chance, boolean shouldRandomizeRecipe) {
            this.itemId = itemId;
            this.chance = chance;
            this.shouldRandomizeRecipe = shouldRandomizeRecipe;
        }
    }

    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent event) {
        // The subscriber takes the base event type, so it receives both loads and reloads of every
        // config the mod registers. The identity check skips every spec except this one.
        if (event.getConfig().getSpec() == SPEC) {
            ModHelper.clearCaches();
        }
    }

    /**
     * Reads the loot config, a JSON object of loot table id to a list of
     * {"item", "chance", "randomRecipe"} entries. When the file is absent it is first written with
     * the crafting rune, carrying a random recipe, in a few chest tables. An entry that cannot be
     * read is logged and skipped.
     */
    public static void loadLootConfig() {
        Path file = FMLPaths.CONFIGDIR.get().resolve(LOOT_FILE);
        // Pretty printing only affects the default file written below.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // Entries are collected into a new map that is assigned at the end. A failure halfway
        // through therefore leaves lootConfig holding only what was read before the failure, not
        // the earlier contents.
        Map<ResourceLocation, List<LootEntry>> loaded = new HashMap<>();
        try {
            // Only a missing file is written. An existing file that is empty or malformed is not
            // replaced; it fails to parse, and lootConfig ends up empty.
            if (!Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, gson.toJson(defaultLootConfig()));
            }
            // A top level that is not an object throws an IllegalStateException, which the outer
            // catch handles; the map then stays empty.
            JsonObject root = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : root.entrySet()) {
                // A table whose value is not an array throws outside the inner try. That abandons
                // this table and every table after it, while earlier tables are kept.
                for (JsonElement element : table.getValue().getAsJsonArray()) {
                    try {
                        JsonObject entry = element.getAsJsonObject();
                        // computeIfAbsent runs before the LootEntry arguments are read. If an
                        // entry has a bad item, the table can still be left with an empty list. An
                        // entry missing "item" or "chance" fails with a null dereference and is
                        // skipped.
                        loaded.computeIfAbsent(new ResourceLocation(table.getKey()), key -> new ArrayList<>())
                                .add(new LootEntry(new ResourceLocation(entry.get("item").getAsString()),
                                        entry.get("chance").getAsFloat(),
                                        entry.has("randomRecipe") && entry.get("randomRecipe").getAsBoolean()));
                    } catch (Exception e) {
                        LOGGER.error("Invalid loot config entry in {}: {}", table.getKey(), element, e);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            LOGGER.error("Failed to load loot config {}", file, e);
        }
        // Assigned even after a failure, so lootConfig always reflects the latest attempt.
        lootConfig = loaded;
    }

    private static JsonObject defaultLootConfig() {
        JsonObject root = new JsonObject();
        // Each pair is a table id and its chance. The chance is stored as text and parsed by
        // Float.parseFloat, so "0.25" becomes the JSON number 0.25.
        String[][] tables = {
                {"minecraft:chests/simple_dungeon", "0.25"},
                {"minecraft:chests/abandoned_mineshaft", "0.2"},
                {"minecraft:chests/desert_pyramid", "0.2"},
                {"minecraft:chests/stronghold_library", "0.3"}
        };
        for (String[] table : tables) {
            JsonObject rune = new JsonObject();
            rune.addProperty("item", "forgottenitems:crafting_rune");
            rune.addProperty("chance", Float.parseFloat(table[1]));
            rune.addProperty("randomRecipe", true);
            JsonArray entries = new JsonArray();
            entries.add(rune);
            root.add(table[0], entries);
        }
        return root;
    }
}
