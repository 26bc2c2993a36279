/*
 * Supplies one shared client-side armor model for every golem armor piece. Each piece's client
 * extension builds the model lazily from the game's entity model set. It then switches part flags
 * by the slot being drawn, copies pose fields from the vanilla model passed in, and returns the
 * model. clearCache drops the instance so the next draw rebuilds it, while reloadModel rebuilds it
 * at once.
 */
package com.zenrobex.forgottenitems.items.armor;

import com.zenrobex.forgottenitems.client.models.ModModelLayers;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public abstract class BaseGolemArmorItem extends ArmorItem {
    /**
     * Static, so helmet, chestplate, leggings and boots all share and mutate this one instance;
     * null means it has not been built yet.
     */
    private static HumanoidModel<?> model = null;

    public BaseGolemArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity,
                                                                   ItemStack itemStack,
                                                                   EquipmentSlot equipmentSlot,
                                                                   HumanoidModel<?> original) {
                // Built on first draw rather than at construction; if the lookup returns null, the
                // field stays null and the lookup is tried again on the next draw.
                if (model == null) {
                    Minecraft minecraft = Minecraft.m_91087_();
                    EntityModelSet entityModelSet = minecraft.m_167973_();
                    model = ModModelLayers.getGolemArmorModel(entityModelSet);
                }

                if (model != null) {
                    // Because the instance is shared, every flag is rewritten on each call, so a
                    // chest draw clears what a head draw set. HEAD turns on only the first two
                    // flags, CHEST only the next three, and LEGS or FEET only the last two.
                    model.f_102808_.f_104207_ = equipmentSlot == EquipmentSlot.HEAD;
                    model.f_102809_.f_104207_ = equipmentSlot == EquipmentSlot.HEAD;
                    model.f_102810_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                    model.f_102811_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                    model.f_102812_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                    model.f_102813_.f_104207_ = equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET;
                    model.f_102814_.f_104207_ = equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET;

                    // 复制原始模型的动作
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
     * Only resets the field; the next getHumanoidArmorModel call rebuilds the model.
     */
    public static void clearCache() {
        model = null;
    }

    @OnlyIn(Dist.CLIENT)
    public static void reloadModel() {
        Minecraft minecraft = Minecraft.m_91087_();
        EntityModelSet entityModelSet = minecraft.m_167973_();
        model = ModModelLayers.getGolemArmorModel(entityModelSet);
    }
}
