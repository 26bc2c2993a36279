/*
 * Listens for loot table loads and, for each table that has entries in ModConfig.lootConfig,
 * appends one new pool per configured item. Each entry's item id is looked up in the item
 * registry. A found item becomes a pool whose only entry is gated by a random-chance condition at
 * the configured chance, and it optionally gets a RandomRecipeFunction so rune items carry a
 * recipe. Entries whose lookup gives Items.f_41852_ are logged as errors and skipped, so one bad
 * config line does not stop the rest.
 */
package com.zenrobex.forgottenitems.loot;

import com.zenrobex.forgottenitems.config.ModConfig;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "forgottenitems")
public class LootTableHandler {
    private static final Logger log = LoggerFactory.getLogger(LootTableHandler.class);

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        ResourceLocation tableId = event.getName();
        // The lookup is keyed by the loaded table's id, and tables with no config give null here,
        // which is why the next check tests for null before emptiness.
        List<ModConfig.LootEntry> entries = ModConfig.lootConfig.get(tableId);

        if (entries == null || entries.isEmpty()) {
            return;
        }

        for (ModConfig.LootEntry entry : entries) {
            Item item = BuiltInRegistries.f_257033_.m_7745_(entry.itemId);
            // Items.f_41852_ is treated as the not-found result of the registry lookup, and any
            // other item is used.
            if (item != Items.f_41852_) {
                LootPoolSingletonContainer.Builder<?> lootItemBuilder = LootItem.m_79579_(item)
                        .m_79080_(LootItemRandomChanceCondition.m_81927_(entry.chance));

                if (entry.shouldRandomizeRecipe) {
                    lootItemBuilder.m_79078_(RandomRecipeFunction.builder());
                }

                // The pool name combines the item path with the entry's position in the list; for
                // example, the third entry yields a name ending in "_2". indexOf gives the
                // position of the first entry in the list that is equal to this one.
                LootPool.Builder poolBuilder = LootPool.m_79043_()
                        .name("forgottenitems_" + entry.itemId.m_135815_() + "_" + entries.indexOf(entry))
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(lootItemBuilder);

                // The built pool is added to the table carried by the event, so the change applies
                // to the table being loaded.
                event.getTable().addPool(poolBuilder.m_79082_());
                log.debug("Added {} to loot table {} with chance {}", entry.itemId, tableId, entry.chance);
            } else {
                log.error("Invalid item in config: {}", entry.itemId);
            }
        }
    }
}
