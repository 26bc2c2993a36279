/*
 * Places rune reader blocks in a started world, uses them as the player and checks the menus,
 * screens, block entity and drops that follow. placeAndUse sets the block in the server and client
 * levels at one fixed position and calls the block's use method on the server, then returns
 * whatever menu the player has open. items reads the item in each slot of a range. In both reader
 * menus, slots 0 to 8 show the ingredients of the rune in slot 9, and the advanced menu also shows
 * the recipe output in slot 10.
 */
package com.zenrobex.forgottenitems.items.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.items.blocks.entity.RuneReaderBlockEntity;
import com.zenrobex.forgottenitems.items.blocks.menu.AdvancedRuneReaderMenu;
import com.zenrobex.forgottenitems.items.blocks.menu.RuneReaderMenu;
import com.zenrobex.forgottenitems.items.blocks.menu.screen.AdvancedRuneReaderScreen;
import com.zenrobex.forgottenitems.items.blocks.menu.screen.RuneReaderScreen;
import com.zenrobex.forgottenitems.registry.ModBlocks;
import com.zenrobex.forgottenitems.util.ModHelper;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class RuneReaderTest {
    /**
     * Both tests and both readers reuse this position, and placing a block replaces whatever an
     * earlier step left there.
     */
    private static final BlockPos POS = new BlockPos(3, 64, 3);

    /** The reader placed in both levels (the client gets the block as the game syncs it) and used on the server. */
    private static AbstractContainerMenu placeAndUse(Launcher.World world, Block block) {
        BlockState state = block.m_49966_();
        world.serverLevel().m_46597_(POS, state);
        // The client copy is where the test later finds the block entity that the screen shows.
        world.clientLevel().m_46597_(POS, state);
        // Uses the block with the main hand, hitting the top face at POS.
        block.m_6227_(state, world.serverLevel(), POS, world.player(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
        return world.player().f_36096_;
    }

    private static List<Item> items(AbstractContainerMenu menu, int from, int to) {
        // Empty slots report the empty stack's item, so a cleared display compares equal to nine
        // copies of Items.f_41852_.
        return menu.f_38839_.subList(from, to).stream().map(slot -> slot.m_7993_().m_41720_()).toList();
    }

    @Test
    void usingReadersOpensMenusShowsTheRuneAndBreakingDropsOnlyTheRune() throws Exception {
        Launcher.World world = TestHost.startWorld(TestHost.SEED);
        List<Item> ingredients = ModHelper.getRecipeIngredients(world.serverLevel(), 7, false);
        List<Item> empty = java.util.Collections.nCopies(9, Items.f_41852_);

        AbstractContainerMenu menu = placeAndUse(world, ModBlocks.RUNE_READER.get());
        RuneReaderScreen screen = (RuneReaderScreen) Minecraft.m_91087_().screen;
        assertTrue(menu instanceof RuneReaderMenu);
        RuneReaderBlockEntity clientReader = (RuneReaderBlockEntity) world.clientLevel().m_7702_(POS);
        // The screen's rune slot is backed by the client block entity's own container, not by a
        // copy.
        assertSame(clientReader.getContainer(), screen.m_6262_().m_38853_(9).f_40218_);

        menu.m_38853_(9).safeInsert(ModHelper.createRuneStack(7, false));
        // With rune 7 inserted, display slots 0 to 8 list exactly the nine recipe-7 ingredients in
        // grid order.
        assertEquals(ingredients, items(menu, 0, 9));
        assertEquals(ModItems.CRAFTING_RUNE.get(), menu.m_38853_(9).safeTake(world.player()).m_41720_());
        // Taking the rune back clears every display slot.
        assertEquals(empty, items(menu, 0, 9));

        // Saved and loaded, the reader keeps its rune; broken, it drops that rune and nothing it displays.
        RuneReaderBlockEntity reader = (RuneReaderBlockEntity) world.serverLevel().m_7702_(POS);
        reader.getContainer().m_6836_(9, ModHelper.createRuneStack(7, false));
        // A new block entity at the same position and state is loaded from the first one's data.
        RuneReaderBlockEntity loaded = new RuneReaderBlockEntity(POS, reader.m_58900_());
        loaded.m_142466_(reader.m_187482_());
        assertEquals(7, ModHelper.getRecipeId(loaded.getContainer().m_8020_(9)));
        world.serverLevel().m_46961_(POS, false);
        // The list covers every item entity in the server level, so nothing else may have dropped
        // earlier in the test.
        List<Item> dropped = world.serverLevel().getEntities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList();
        assertEquals(List.of(ModItems.CRAFTING_RUNE.get()), dropped);

        // Uses the same position, so the advanced reader takes the broken reader's place.
        AbstractContainerMenu advanced = placeAndUse(world, ModBlocks.ADVANCED_RUNE_READER.get());
        assertTrue(advanced instanceof AdvancedRuneReaderMenu);
        assertTrue(Minecraft.m_91087_().screen instanceof AdvancedRuneReaderScreen);
        advanced.m_38853_(9).safeInsert(ModHelper.createRuneStack(7, false));
        assertEquals(ingredients, items(advanced, 0, 9));
        // Slot 10 shows the recipe's output, which is the heat talisman for rune 7 in this seed.
        assertEquals(ModItems.HEAT_TALISMAN.get(), advanced.m_38853_(10).m_7993_().m_41720_());

        Level client = world.clientLevel();
        for (int i = 0; i < 20; i++) {
            // Runs twenty rounds of client display effects at POS.
            client.animateTick(POS);
        }
        assertFalse(client.particles.isEmpty());
        // Every particle spawned is of the single type f_123809_.
        assertTrue(client.particles.stream().allMatch(p -> p.type() == ParticleTypes.f_123809_));
    }

    @Test
    void displaySlotsTakeAndGiveNothingAndOnlyARuneShiftClicksIntoTheRuneSlotAndBack() throws Exception {
        Launcher.World world = TestHost.startWorld(TestHost.SEED);
        AbstractContainerMenu menu = placeAndUse(world, ModBlocks.RUNE_READER.get());
        Slot runeSlot = menu.m_38853_(9);
        // One stone is reused below to probe every slot.
        ItemStack stone = new ItemStack(Items.f_41905_);
        runeSlot.safeInsert(stone);
        // The count staying at 1 shows that the rune slot took none of the stone.
        assertEquals(1, stone.m_41613_());
        assertFalse(runeSlot.m_6657_());

        // A stone in the hotbar's first slot (menu slot 37) stays put; a rune there moves in, then back out.
        world.player().m_150109_().m_6836_(0, stone);
        // Quick-moving the stone returns an empty stack, meaning nothing moved.
        assertTrue(menu.m_7648_(world.player(), 37).m_41619_());
        world.player().m_150109_().m_6836_(0, ModHelper.createRuneStack(7, false));
        // The rune in that hotbar slot moves into the reader's rune slot, which then fills the
        // displays.
        menu.m_7648_(world.player(), 37);
        assertEquals(7, ModHelper.getRecipeId(runeSlot.m_7993_()));
        Slot display = menu.m_38853_(0);
        Item shown = display.m_7993_().m_41720_();
        assertEquals(ModHelper.getRecipeIngredients(world.serverLevel(), 7, false).get(0), shown);

        // Display slots refuse inserts, give nothing on take or quick-move, and keep showing their
        // ingredient.
        display.safeInsert(stone);
        assertEquals(1, stone.m_41613_());
        assertTrue(display.safeTake(world.player()).m_41619_());
        assertTrue(menu.m_7648_(world.player(), 0).m_41619_());
        assertEquals(shown, display.m_7993_().m_41720_());

        // Quick-moving slot 9 sends the rune back to the inventory, and the displays clear with
        // it.
        menu.m_7648_(world.player(), 9);
        assertFalse(runeSlot.m_6657_());
        assertTrue(display.m_7993_().m_41619_());
        // Exactly one rune stack ends up in the inventory's main item list, so the move made no
        // copy.
        assertEquals(1, world.player().m_150109_().f_35974_.stream().filter(s -> s.m_150930_(ModItems.CRAFTING_RUNE.get())).count());
    }
}
