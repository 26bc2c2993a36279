/*
 * Checks the crafting rune's tooltip and layer colours in a started world. tooltip() calls the
 * item's m_7373_ hook with the client level and collects the lines it adds. Each test first sets
 * the client player's creative flag or the SHOW_RECIPE_OUTPUT_CREATIVE setting, then reads those
 * lines. The rune with id 7 under TestHost.SEED is expected to name the Heat Talisman as its
 * output, in the colour RuneColor gives for that id and seed.
 */
package com.zenrobex.forgottenitems.items.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.config.ModConfig;
import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.util.ModHelper;
import com.zenrobex.forgottenitems.util.RuneColor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class CraftingRuneItemTest {
    /**
     * Builds a fresh list on each call, so an empty result means the hook added no line at all. It
     * passes NORMAL flags rather than advanced ones.
     */
    private static List<Component> tooltip(Launcher.World world, ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, world.clientLevel(), lines, TooltipFlag.NORMAL);
        return lines;
    }

    @Test
    void creativeTooltipNamesTheOutputInTheRuneColourAndLayerOneIsTinted() throws Exception {
        Launcher.World world = TestHost.startWorld(TestHost.SEED);
        RuneColor color = RuneColor.getColorById(7, TestHost.SEED);
        ItemStack rune = ModHelper.createRuneStack(7, false);
        world.clientPlayer().setCreative(true);

        List<Component> lines = tooltip(world, rune);
        assertEquals(1, lines.size());
        assertEquals("Output: Heat Talisman", lines.get(0).getString());
        // The line's style colour must equal the chat colour of the same RuneColor, so the tooltip
        // text and the tint follow one seeded colour lookup.
        assertEquals(color.getChatColor(), lines.get(0).m_7383_().m_131135_());

        // The colour handler the mod registered for the rune, as the client asks it per layer.
        var colors = Minecraft.m_91087_().itemColors;
        // On an id-7 rune, layer 1 takes the rune colour while layer 0 stays white (0xFFFFFF). A
        // plain rune stack without an id also gets white on layer 1.
        assertEquals(List.of(color.getColor(), 0xFFFFFF, 0xFFFFFF), List.of(colors.getColor(rune, 1),
                colors.getColor(rune, 0), colors.getColor(new ItemStack(ModItems.CRAFTING_RUNE.get()), 1)));
    }

    @Test
    void noTooltipForSurvivalConfigOffOrARuneWithoutRecipe() throws Exception {
        Launcher.World world = TestHost.startWorld(TestHost.SEED);
        ItemStack rune = ModHelper.createRuneStack(7, false);
        world.clientPlayer().setCreative(false);
        assertEquals(List.of(), tooltip(world, rune));

        world.clientPlayer().setCreative(true);
        assertEquals(List.of(), tooltip(world, new ItemStack(ModItems.CRAFTING_RUNE.get())));
        // The setting is a static config value shared with other tests, so the finally block sets
        // it back to true whatever the assertion does.
        ModConfig.SHOW_RECIPE_OUTPUT_CREATIVE.set(false);
        try {
            assertEquals(List.of(), tooltip(world, rune));
        } finally {
            ModConfig.SHOW_RECIPE_OUTPUT_CREATIVE.set(true);
        }
    }
}
