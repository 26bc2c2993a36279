/*
 * Supplies a shared, lazily built client armor model for golem-style armor subclasses through
 * Forge's IClientItemExtensions hook. The static model is built once from
 * ModModelLayers.getGolemArmorModel and reused by every subclass and every stack. Each
 * getHumanoidArmorModel call rewrites part visibility for the requested slot and copies five
 * fields from the original model before returning the shared instance. clearCache drops the
 * instance so the next render call rebuilds it. reloadModel rebuilds it at once.
 */
package com.zenrobex.forgottenitems.items.tool;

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
     * Shared by every subclass and instance. Null means not built yet, so the next
     * getHumanoidArmorModel call builds it.
     */
    private static HumanoidModel<?> model;

    public BaseGolemArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @NotNull
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                          EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Lazy build on first use. If getGolemArmorModel gives null, the field stays null
                // and the build is tried again on the next call.
                if (model == null) {
                    EntityModelSet entityModelSet = Minecraft.m_91087_().m_167973_();
                    model = ModModelLayers.getGolemArmorModel(entityModelSet);
                }

                // If no model could be built, the null check falls through to returning the
                // original model unchanged.
                if (model != null) {
                    // 设置模型部件的可见性
                    model.f_102808_.f_104207_ = (equipmentSlot == EquipmentSlot.HEAD);
                    model.f_102809_.f_104207_ = (equipmentSlot == EquipmentSlot.HEAD);

                    model.f_102810_.f_104207_ = (equipmentSlot == EquipmentSlot.CHEST);
                    model.f_102811_.f_104207_ = (equipmentSlot == EquipmentSlot.CHEST);
                    model.f_102812_.f_104207_ = (equipmentSlot == EquipmentSlot.CHEST);

                    model.f_102813_.f_104207_ = (equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET);
                    model.f_102814_.f_104207_ = (equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET);

                    // 同步原始模型的姿态状态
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
     * Only resets the field and touches no client class, so it carries no CLIENT marker.
     * Rebuilding is left to the lazy path above.
     */
    public static void clearCache() {
        model = null;
    }

    @OnlyIn(Dist.CLIENT)
    public static void reloadModel() {
        // Builds eagerly. A null result simply leaves the lazy retry in place.
        EntityModelSet entityModelSet = Minecraft.m_91087_().m_167973_();
        model = ModModelLayers.getGolemArmorModel(entityModelSet);
    }
}
