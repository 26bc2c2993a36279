/*
 * Registers one creative-mode tab under the forgottenitems namespace. Its icon is the heat
 * talisman. Its contents are each entry of ModItems.ITEMS except CraftingRuneItem instances, then
 * one rune stack for each recipe that ModRecipes.getAllRecipes(true) returns. The builder lambdas
 * run only after register has attached CREATIVE_MODE_TABS to the event bus and the registry has
 * fired.
 */
package com.zenrobex.forgottenitems.items;

import com.zenrobex.forgottenitems.items.item.CraftingRuneItem;
import com.zenrobex.forgottenitems.recipe.ModRecipes;
import com.zenrobex.forgottenitems.util.ModHelper;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "forgottenitems");

    /**
     * The icon supplier calls HEAT_TALISMAN.get() lazily, so it runs only once items exist;
     * resolving that item while this class loads would fail because the item is not registered
     * yet.
     */
    public static final RegistryObject<CreativeModeTab> FORGOTTEN_ITEMS_TAB =
            CREATIVE_MODE_TABS.register("forgotten_items_tab",
                    () -> CreativeModeTab.builder()
                            .m_257737_(() -> new ItemStack(ModItems.HEAT_TALISMAN.get()))
                            .m_257941_(Component.m_237115_("creativetab.forgotten_items_tab"))
                            .m_257501_((parameters, output) -> {
                                // 添加所有物品，除了不应该在创造模式展示的物品
                                ModItems.ITEMS.getEntries().forEach(item -> {
                                    Item itemToAdd = item.get();
                                    // Skipping CraftingRuneItem leaves out the plain crafting rune
                                    // entry. The loop after this one supplies rune entries
                                    // instead, one stack per recipe id with its custom flag.
                                    if (!(itemToAdd instanceof CraftingRuneItem)) {
                                        output.m_246326_(itemToAdd);
                                    }
                                });
                                // 添加所有符文
                                ModRecipes.getAllRecipes(true).forEach(recipe ->
                                        output.m_246342_(ModHelper.createRuneStack(recipe.getId(), recipe.isCustom())));
                            })
                            .m_257652_());

    /**
     * Call once with the mod event bus during mod construction; until then
     * FORGOTTEN_ITEMS_TAB.get() has nothing to return.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
