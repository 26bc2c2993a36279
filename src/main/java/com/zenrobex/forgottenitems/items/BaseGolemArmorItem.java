/*
 * Base for golem armor items that swaps the armor model for one built lazily from ModModelLayers
 * and cached in a static field shared by every subclass. On each request, the cached model's parts
 * are shown or hidden for the equipment slot and five fields are copied from the original, so the
 * one shared instance is reshaped on every call.
 */
package com.zenrobex.forgottenitems.items;

import com.zenrobex.forgottenitems.client.ModModelLayers;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public abstract class BaseGolemArmorItem extends ArmorItem {
    /**
     * Null until first use or after clearCache. One instance serves all slots and subclasses, so
     * its state holds only for the call that last configured it.
     */
    private static HumanoidModel<?> model;

    public BaseGolemArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                                   EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // If getGolemArmorModel returns null, the field stays null, the original model is
                // returned, and the build is retried on the next call.
                if (model == null) {
                    EntityModelSet entityModelSet = Minecraft.m_91087_().m_167973_();
                    model = ModModelLayers.getGolemArmorModel(entityModelSet);
                }
                if (model != null) {
                    // Exactly one group of parts is visible at a time: the first two for HEAD, the
                    // next three for CHEST, and the last two for either LEGS or FEET. For CHEST,
                    // for example, the f_104207_ flag is true on the middle three parts and false
                    // on the other four.
                    model.f_102808_.f_104207_ = equipmentSlot == EquipmentSlot.HEAD;
                    model.f_102809_.f_104207_ = equipmentSlot == EquipmentSlot.HEAD;
                    model.f_102810_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                    model.f_102811_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                    model.f_102812_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                    model.f_102813_.f_104207_ = equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET;
                    model.f_102814_.f_104207_ = equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET;

                    // These five values come from the original model on every call, so the shared
                    // model carries them over from whatever the caller set on it.
                    model.f_102610_ = original.f_102610_;
                    model.f_102817_ = original.f_102817_;
                    model.f_102609_ = original.f_102609_;
                    model.f_102816_ = original.f_102816_;
                    model.f_102815_ = original.f_102815_;
                    return model;
                }
                return original;
            }
        });
    }

    /**
     * Only nulls the field; the model is rebuilt lazily on the next render request.
     */
    public static void clearCache() {
        model = null;
    }

    @OnlyIn(Dist.CLIENT)
    public static void reloadModel() {
        EntityModelSet entityModelSet = Minecraft.m_91087_().m_167973_();
        model = ModModelLayers.getGolemArmorModel(entityModelSet);
    }
}
