/*
 * Opens both rune reader screens in a started world, renders them into a recording GuiGraphics and
 * checks the recorded draws. open places and uses the reader the way the block tests do and
 * returns the client's current screen; render returns the list of draws made by a single render
 * call. assertWindowAndTitle expects exactly a fill, the window texture and the title. The window
 * must be 176 by 222 and centred in the GUI, with the title centred on it at 6 pixels per
 * character.
 */
package com.zenrobex.forgottenitems.items.blocks.menu.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.registry.ModBlocks;
import com.zenrobex.forgottenitems.util.ModHelper;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class RuneReaderScreensTest {
    private static final BlockPos POS = new BlockPos(-5, 64, 2);

    /** The screen the client opens when the player uses the reader. */
    private static AbstractContainerScreen<?> open(Launcher.World world, Block block) {
        BlockState state = block.m_49966_();
        world.serverLevel().m_46597_(POS, state);
        world.clientLevel().m_46597_(POS, state);
        block.m_6227_(state, world.serverLevel(), POS, world.player(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
        return (AbstractContainerScreen<?>) Minecraft.m_91087_().screen;
    }

    private static List<GuiGraphics.Draw> render(AbstractContainerScreen<?> screen, int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        // Renders with a partial tick of 0.
        screen.m_88315_(graphics, mouseX, mouseY, 0F);
        return graphics.draws;
    }

    private static void assertWindowAndTitle(List<GuiGraphics.Draw> draws, String texture, String title, int titleY) {
        Minecraft mc = Minecraft.m_91087_();
        // The 176 by 222 window is centred; for example, a 320 by 240 GUI puts it at left 72 and
        // top 9.
        int left = (mc.guiWidth - 176) / 2, top = (mc.guiHeight - 222) / 2;
        assertEquals(List.of("fill", "blit", "text"), draws.stream().map(GuiGraphics.Draw::kind).toList());
        assertEquals(new GuiGraphics.Draw("blit", new ResourceLocation(texture), left, top, 176, 222, -1), draws.get(1));
        // At six pixels per character, "Rune Reader" (11 characters) is 66 wide and starts at left
        // + (176 - 66) / 2 = left + 55.
        int width = title.length() * 6;
        // The title is drawn in colour 0x404040 with a height of 9, titleY pixels below the
        // window's top.
        assertEquals(new GuiGraphics.Draw("text", title, left + (176 - width) / 2, top + titleY, width, 9, 0x404040), draws.get(2));
    }

    @Test
    void eachReaderScreenDrawsItsTextureCentredAndItsTitleCentred() throws Exception {
        Launcher.World world = TestHost.startWorld(TestHost.SEED);
        AbstractContainerScreen<?> screen = open(world, ModBlocks.RUNE_READER.get());
        // The title sits 13 pixels down here and 6 for the advanced reader below.
        assertWindowAndTitle(render(screen, 0, 0), "forgottenitems:textures/gui/container/rune_reader.png", "Rune Reader", 13);

        // With the mouse on the rune slot, the rune's name is drawn once, over the window.
        Slot runeSlot = screen.m_6262_().m_38853_(9);
        // The rune goes straight into the container behind slot 9, at index 9.
        runeSlot.f_40218_.m_6836_(9, ModHelper.createRuneStack(7, false));
        // The mouse is placed four pixels inside the slot's position, offset by the window's left
        // and top.
        int x = (Minecraft.m_91087_().guiWidth - 176) / 2 + runeSlot.f_40220_ + 4;
        int y = (Minecraft.m_91087_().guiHeight - 222) / 2 + runeSlot.f_40221_ + 4;
        List<GuiGraphics.Draw> hovered = render(screen, x, y);
        // The tooltip is the last draw, at the mouse position, and 13 characters times 6 makes it
        // 78 wide.
        assertEquals(new GuiGraphics.Draw("tooltip", "Crafting Rune", x, y, 13 * 6, 9, -1), hovered.get(hovered.size() - 1));
        assertEquals(1, hovered.stream().filter(d -> d.kind().equals("tooltip")).count());

        // For "Advanced Rune Reader", 20 characters give a width of 120, so the title starts at
        // left + 28.
        assertWindowAndTitle(render(open(world, ModBlocks.ADVANCED_RUNE_READER.get()), 0, 0),
                "forgottenitems:textures/gui/container/advanced_rune_reader.png", "Advanced Rune Reader", 6);
    }
}
