/*
 * Builds the mod's creative tab contents and checks their layout. The tab lists every registered
 * mod item except the crafting rune, in registration order, followed by one rune stack per recipe.
 * Of the 26 runes, two carry the custom ids 1000 and 1001 and the other 24 carry positive ids, so
 * 24 + 2 accounts for every rune stack shown.
 */
package com.zenrobex.forgottenitems.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.items.item.CraftingRuneItem;
import com.zenrobex.forgottenitems.util.ModHelper;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ModCreativeModeTabTest {
    @Test
    void listsEveryModItemButTheRuneThenOneRunePerRecipeWithCustomOnes() {
        TestHost.boot();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(
                new ResourceLocation("forgottenitems", "forgotten_items_tab"));
        // The contents are built before they are read; the false passed here is the only display
        // parameter set.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        List<ItemStack> shown = List.copyOf(tab.m_261235_());

        List<Item> items = ModItems.ITEMS.getEntries().stream().map(o -> (Item) o.get())
                .filter(item -> !(item instanceof CraftingRuneItem)).toList();
        assertEquals(26, items.size());
        // Only the first 26 stacks are compared, so every rune stack must come after the plain
        // items.
        assertEquals(items, shown.subList(0, 26).stream().map(ItemStack::m_41720_).toList());

        List<ItemStack> runes = shown.subList(26, shown.size());
        assertEquals(26, runes.size());
        assertEquals(List.of(1000, 1001), runes.stream().filter(ModHelper::isCustomRecipe)
                .map(ModHelper::getRecipeId).sorted().toList());
        // A non-custom rune with an id of 0 or below would make this count fall short of 24.
        assertEquals(24, runes.stream().filter(r -> !ModHelper.isCustomRecipe(r) && ModHelper.getRecipeId(r) > 0).count());
    }
}
