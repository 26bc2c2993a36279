/*
 * Boot armor that cuts fall damage and renders with its own model. Each getHumanoidArmorModel call
 * fetches a CushionedBootsModel from ModModelLayers, hides everything, shows only the two foot
 * parts for the FEET slot, and copies five fields from the original model. The static
 * LivingFallEvent handler, registered through Mod.EventBusSubscriber, scales the fall damage
 * multiplier for any living entity whose FEET slot holds this item or a subclass. The tooltip adds
 * a single blue line.
 */
package com.zenrobex.forgottenitems.items.tool;

import com.zenrobex.forgottenitems.client.ModModelLayers;
import com.zenrobex.forgottenitems.client.models.CushionedBootsModel;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CushionedBootsItem extends ArmorItem {

    public CushionedBootsItem(ArmorMaterial material, Item.Properties properties) {
        super(material, Type.BOOTS, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Nullable
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                          EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Fetched on every call with no caching. When getBootsModel gives null, the null
                // is returned as is, which is why the override is marked Nullable.
                CushionedBootsModel model = ModModelLayers.getBootsModel(Minecraft.m_91087_().m_167973_());
                if (model != null) {
                    // 设置模型部件的可见性，只显示阻尼靴部分
                    model.m_8009_(false);  // 首先隐藏所有部件
                    // For any slot other than FEET both flags stay false, so after the hide-all
                    // call nothing of the model is shown.
                    model.f_102813_.f_104207_ = (equipmentSlot == EquipmentSlot.FEET);  // 只显示右脚靴子
                    model.f_102814_.f_104207_ = (equipmentSlot == EquipmentSlot.FEET);  // 只显示左脚靴子

                    // 同步原始模型的姿态状态
                    model.f_102610_ = original.f_102610_;
                    model.f_102817_ = original.f_102817_;
                    model.f_102609_ = original.f_102609_;
                    model.f_102816_ = original.f_102816_;
                    model.f_102815_ = original.f_102815_;
                }
                return model;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltipComponents, flag);
        // Appended after the super lines, with the same text for every stack.
        tooltipComponents.add(Component.m_237115_("item.forgottenitems.cushioned_boots.armor")
                .m_130940_(ChatFormatting.BLUE));
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntity();
        ItemStack boots = entity.m_6844_(EquipmentSlot.FEET);

        // The instanceof check also matches subclasses of this item.
        if (boots.m_41720_() instanceof CushionedBootsItem) {
            // Multiplies rather than overwrites, so earlier changes compose. Example: 1.0 becomes
            // 0.2, and 0.5 set by another handler becomes 0.1.
            event.setDamageMultiplier(event.getDamageMultiplier() * 0.2f);
        }
    }
}
