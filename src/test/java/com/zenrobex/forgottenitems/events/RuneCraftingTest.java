/*
 * Drives a server crafting table with recipe grids in a seeded world and checks what lands in the
 * output slot. craft opens a fresh crafting menu for the player through the Forge screen hook,
 * puts a stack of four of each item into grid slots 1 to 9 and returns the menu, leaving slot 0
 * for the result. The rune test uses the ingredients ModHelper derives for recipe 7, then a custom
 * recipe from the config. The vanilla test checks that an ordinary recipe still crafts and takes
 * as before with the mod present.
 */
package com.zenrobex.forgottenitems.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrobex.forgottenitems.TestHost;
import com.zenrobex.forgottenitems.items.ModItems;
import com.zenrobex.forgottenitems.util.ModHelper;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class RuneCraftingTest {
    /**
     * Gives NetworkHooks a title and a plain CraftingMenu built from the given window id and the
     * player's inventory.
     */
    private static final MenuProvider CRAFTING_TABLE = new MenuProvider() {
        @Override
        public Component m_5446_() {
            return Component.m_237115_("container.crafting");
        }

        @Override
        public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
            return new CraftingMenu(id, inventory);
        }
    };

    /** Opens a crafting table for the player and puts four of each item into grid slots 1 to 9. */
    private static CraftingMenu craft(ServerPlayer player, List<Item> grid) {
        // No extra data is written to the buffer; the opened menu then becomes the player's
        // f_36096_.
        NetworkHooks.openScreen(player, CRAFTING_TABLE, buf -> { });
        CraftingMenu menu = (CraftingMenu) player.f_36096_;
        for (int i = 0; i < 9; i++) {
            // Grid item i goes into menu slot i + 1, so the list needs at least nine entries.
            menu.m_38853_(i + 1).m_5852_(new ItemStack(grid.get(i), 4));
        }
        return menu;
    }

    @Test
    void seededGridCraftsTheRuneOutputAndTakingUsesOneOfEach() throws Exception {
        Launcher.World world = TestHost.startWorld(TestHost.SEED);
        List<Item> ingredients = ModHelper.getRecipeIngredients(world.serverLevel(), 7, false);

        CraftingMenu menu = craft(world.player(), ingredients);
        // Recipe 7 in this seed makes the heat talisman.
        assertEquals(ModItems.HEAT_TALISMAN.get(), menu.m_38853_(0).m_7993_().m_41720_());
        // The server must also send the client a set-slot packet for slot 0 of this menu's
        // container id, carrying the talisman.
        assertTrue(world.player().f_8906_.sent.stream().anyMatch(p -> p instanceof ClientboundContainerSetSlotPacket s
                && s.slot() == 0 && s.containerId() == menu.f_38840_ && s.item().m_41720_() == ModItems.HEAT_TALISMAN.get()));

        // The mixin uses one of each stack and cancels the vanilla take, which would give the grid back.
        assertEquals(ModItems.HEAT_TALISMAN.get(), menu.m_38853_(0).safeTake(world.player()).m_41720_());
        for (int i = 1; i <= 9; i++) {
            // Each stack drops from four to three.
            assertEquals(3, menu.m_38853_(i).m_7993_().m_41613_());
        }

        List<Item> corner = new java.util.ArrayList<>(ingredients);
        // The first grid slot now holds a crafting rune instead of its ingredient, and the output
        // stays empty.
        corner.set(0, ModItems.CRAFTING_RUNE.get());
        assertTrue(craft(world.player(), corner).m_38853_(0).m_7993_().m_41619_());

        // Custom recipe 1000 from the config: a heat gem from a shock gem core.
        CraftingMenu custom = craft(world.player(), ModHelper.getRecipeIngredients(world.serverLevel(), 1000, true));
        assertEquals(ModItems.HEAT_GEM.get(), custom.m_38853_(0).m_7993_().m_41720_());
    }

    @Test
    void vanillaRecipeStillCraftsWithTheModLoaded() throws Exception {
        Launcher.World world = TestHost.startWorld(TestHost.SEED);
        CraftingMenu menu = craft(world.player(), java.util.Collections.nCopies(9, Items.IRON_INGOT));
        assertEquals(Items.f_41913_, menu.m_38853_(0).m_7993_().m_41720_());

        // Taking the result leaves three ingots in every grid slot.
        assertEquals(Items.f_41913_, menu.m_38853_(0).safeTake(world.player()).m_41720_());
        for (int i = 1; i <= 9; i++) {
            assertEquals(3, menu.m_38853_(i).m_7993_().m_41613_());
        }
        // The grid is still full after the take, so the output again shows f_41913_.
        assertEquals(Items.f_41913_, menu.m_38853_(0).m_7993_().m_41720_());
    }
}
