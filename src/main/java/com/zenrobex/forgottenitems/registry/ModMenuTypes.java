/*
 * Registers the two rune reader menu types. Each factory reads a block position from the extra
 * data buffer and looks up the block entity at that position in the level reached through the
 * inventory. It casts that block entity to the matching type and passes its container and
 * container data to the menu, so the menu works on that block entity's storage.
 */
package com.zenrobex.forgottenitems.registry;

import com.zenrobex.forgottenitems.items.blocks.entity.AdvancedRuneReaderBlockEntity;
import com.zenrobex.forgottenitems.items.blocks.entity.RuneReaderBlockEntity;
import com.zenrobex.forgottenitems.items.blocks.menu.AdvancedRuneReaderMenu;
import com.zenrobex.forgottenitems.items.blocks.menu.RuneReaderMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "forgottenitems");

    public static final RegistryObject<MenuType<RuneReaderMenu>> RUNE_READER =
            registerMenuType("rune_reader",
                    (id, inventory, data) -> {
                        // This is the first value read from the buffer, so whatever opens the menu
                        // must write the block position first.
                        BlockPos pos = data.m_130135_();
                        RuneReaderBlockEntity blockEntity =
                                (RuneReaderBlockEntity) inventory.f_35978_.m_9236_().m_7702_(pos);
                        return new RuneReaderMenu(id, inventory, blockEntity.getContainer(), blockEntity.getContainerData());
                    });

    public static final RegistryObject<MenuType<AdvancedRuneReaderMenu>> ADVANCED_RUNE_READER =
            registerMenuType("advanced_rune_reader",
                    (id, inventory, data) -> {
                        BlockPos pos = data.m_130135_();
                        AdvancedRuneReaderBlockEntity blockEntity =
                                (AdvancedRuneReaderBlockEntity) inventory.f_35978_.m_9236_().m_7702_(pos);
                        return new AdvancedRuneReaderMenu(id, inventory, blockEntity.getContainer(), blockEntity.getContainerData());
                    });

    private static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> registerMenuType(
            String name, IContainerFactory<T> factory) {
        // IForgeMenuType.create keeps the buffer-aware factory, and the supplier delays building
        // the type until the register fires.
        return MENUS.register(name, () -> IForgeMenuType.create(factory));
    }
}
