/*
 * Watches crafting menus and, whenever a grid slot changes, tests the 3x3 grid against the mod's
 * rune recipes, writing the first match into the result slot. The listener keeps the player and
 * level it was built for. On a match it also sends a slot packet to a server player so the client
 * shows the result. When nothing matches, the result the crafting table set is left as it is.
 */
package com.zenrobex.forgottenitems.events;

import com.zenrobex.forgottenitems.recipe.ModRecipes;
import com.zenrobex.forgottenitems.recipe.RuneRecipe;
import com.zenrobex.forgottenitems.util.RecipeValidator;

import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerListener;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CraftingContainerListener implements ContainerListener {
    // 3x3合成格的槽位范围
    private static final int RESULT_SLOT = 0;
    private static final int CRAFT_SLOT_START = 1;
    /**
     * Exclusive bound: with CRAFT_SLOT_START at 1 this covers menu slots 1 through 9, leaving the
     * result slot 0 and every slot from 10 up outside the range.
     */
    private static final int CRAFT_SLOT_END = 10;
    private final Player player;
    private final Level level;

    public CraftingContainerListener(Player player, Level level) {
        this.player = player;
        this.level = level;
    }

    @Override
    public void m_7934_(AbstractContainerMenu container, int slotId, ItemStack stack) {
        if (!(container instanceof CraftingMenu craftingMenu)) {
            return;
        }

        // Changes to the result slot or to slots 10 and above never trigger a recipe check.
        if (slotId >= CRAFT_SLOT_START && slotId < CRAFT_SLOT_END) {
            checkRecipe(craftingMenu);
        }
    }

    @Override
    public void m_142153_(AbstractContainerMenu container, int id, int value) {
    }

    private void checkRecipe(CraftingMenu menu) {
        // 创建临时合成容器来检查配方
        TransientCraftingContainer container = new TransientCraftingContainer(menu, 3, 3);
        for (int i = CRAFT_SLOT_START; i < CRAFT_SLOT_END; i++) {
            ItemStack stack = menu.m_38853_(i).m_7993_();
            // Menu slots 1 to 9 map to container indexes 0 to 8, so menu slot 1 lands at index 0
            // and slot 9 at index 8.
            container.m_6836_(i - 1, stack);
        }

        // 检查自定义配方
        for (RuneRecipe recipe : ModRecipes.getAllRecipes(true)) {
            // Recipes are tried in the order getAllRecipes(true) returns them, and the first that
            // validates wins; the early return means later recipes are never tested.
            if (RecipeValidator.validateRecipe(container, level, recipe.getId(), recipe.isCustom())) {
                ItemStack output = new ItemStack(recipe.getOutput());
                menu.m_38853_(RESULT_SLOT).m_5852_(output);
                // The packet carries the menu's f_38840_ id and its m_182425_() value together
                // with the result slot and output.
                if (player instanceof ServerPlayer serverPlayer) {
                    serverPlayer.f_8906_.m_9829_(
                        new ClientboundContainerSetSlotPacket(
                            menu.f_38840_,
                            menu.m_182425_(),
                            RESULT_SLOT,
                            output
                        )
                    );
                }
                return;
            }
        }
    }
}
