/*
 * Defines a chest-slot armor piece with a custom model that holds its wearer near a target height
 * in water. On the client, the item supplies a LifebeltModel from ModModelLayers. It hides every
 * part except f_102810_, shown only for the chest slot, and copies five fields from the original
 * model. Separately, a static handler subscribed through @Mod.EventBusSubscriber runs on every
 * LivingTickEvent for any living entity. When that entity's chest item is a LifebeltItem and
 * m_20069_ holds, the handler adjusts vertical velocity toward the target.
 */
package com.zenrobex.forgottenitems.items.tool;

import com.zenrobex.forgottenitems.client.ModModelLayers;
import com.zenrobex.forgottenitems.client.models.LifebeltModel;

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
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LifebeltItem extends ArmorItem {
    public LifebeltItem(ArmorMaterial material, Item.Properties properties) {
        super(material, Type.CHESTPLATE, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public @Nullable HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                    EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                LifebeltModel model = ModModelLayers.getLifebeltModel(
                        Minecraft.m_91087_().m_167973_());
                // A null model skips every adjustment and is returned unchanged.
                if (model != null) {
                    // 重置所有部件的可见性
                    model.m_8009_(false);

                    // 只显示胸部部分
                    model.f_102810_.f_104207_ = (equipmentSlot == EquipmentSlot.CHEST);

                    // 复制原模型的状态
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
        // Adds one translated line in blue after the superclass tooltip.
        tooltipComponents.add(Component.m_237115_("item.forgottenitems.lifebelt.armor").m_130940_(ChatFormatting.BLUE));
    }

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        ItemStack chestplate = entity.m_6844_(EquipmentSlot.CHEST);

        // The check covers any living entity, not only players, so any entity with this item in
        // its chest slot is affected.
        if (chestplate.m_41720_() instanceof LifebeltItem && entity.m_20069_()) {
            double entityY = entity.m_20186_();
            // The target is derived only from the entity's own Y: half a block above the integer
            // part. Y 62.3 gives 62, then 63.0, then a target of 62.5. The cast rounds toward
            // zero, so Y -3.4 gives -3 and a target of -2.5.
            int waterBlockY = (int) entityY;
            double waterSurfaceY = waterBlockY + 1.0;
            double targetY = waterSurfaceY - 0.5;

            if (entityY < targetY) {
                // Add some smoothing to prevent bouncing
                double upwardSpeed = 0.05;
                double distanceToTarget = targetY - entityY;
                // Within half a block of the target, the lift tapers linearly. A distance of 0.2
                // gives 0.05 * 0.4 = 0.02, and the lift reaches 0 at the target. Beyond 0.5 the
                // full 0.05 applies.
                if (distanceToTarget < 0.5) {
                    upwardSpeed *= (distanceToTarget * 2);
                }
                // Math.max only ever raises the vertical speed, so an entity already rising faster
                // keeps its speed. The horizontal components are passed through unchanged.
                entity.m_20334_(
                        entity.m_20184_().f_82479_,
                        Math.max(upwardSpeed, entity.m_20184_().f_82480_),
                        entity.m_20184_().f_82481_
                );
            } else if (entityY > targetY) {
                // If above target, limit downward speed for stability
                entity.m_20334_(
                        entity.m_20184_().f_82479_,
                        Math.max(-0.05, entity.m_20184_().f_82480_),
                        entity.m_20184_().f_82481_
                );
            }

            // Prevent sinking while sneaking
            if (entity.m_6144_()) {
                // Applied after the branches above, so when m_6144_ holds, any downward speed,
                // including the -0.05 floor, is cleared to 0.
                entity.m_20334_(
                        entity.m_20184_().f_82479_,
                        Math.max(0.0, entity.m_20184_().f_82480_),
                        entity.m_20184_().f_82481_
                );
            }
        }
    }
}
