/*
 * Chest-slot item that draws its own model on the client, adds a blue tooltip line, and on each
 * living-entity tick steers a wearer in water toward a fixed height. The target is half a block
 * above the truncated foot Y. Below it, vertical speed is raised to at least a small upward value
 * that shrinks near the target. Above it, sinking is capped, and crouching forbids any downward
 * speed.
 */
package com.zenrobex.forgottenitems.items.armor;

import com.zenrobex.forgottenitems.client.models.LifebeltModel;
import com.zenrobex.forgottenitems.client.models.ModModelLayers;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LifebeltItem extends ArmorItem {
    public LifebeltItem(ArmorMaterial material, Properties properties) {
        super(material, Type.CHESTPLATE, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public @Nullable HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity,
                                                                    ItemStack itemStack,
                                                                    EquipmentSlot equipmentSlot,
                                                                    HumanoidModel<?> original) {
                EntityModelSet entityModelSet = Minecraft.m_91087_().m_167973_();
                // Looked up on every draw; when the lookup gives null, null is returned to the
                // caller.
                LifebeltModel model = ModModelLayers.getLifebeltModel(entityModelSet);

                if (model != null) {
                    model.m_8009_(false);
                    // Only this one part is tied to the CHEST slot, and it is set after
                    // m_8009_(false) so that call cannot override it.
                    model.f_102810_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;

                    // 复制原始模型的动作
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
    public void m_7373_(ItemStack stack,
                                @Nullable Level level,
                                List<Component> tooltipComponents,
                                TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        tooltipComponents.add(Component.m_237115_("item.forgottenitems.lifebelt.armor")
                .m_130940_(ChatFormatting.BLUE));
    }

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        ItemStack chestplate = entity.m_6844_(EquipmentSlot.CHEST);

        // Runs for every living entity on every tick; entities without this item in the chest slot
        // are left untouched.
        if (chestplate.m_41720_() instanceof LifebeltItem) {
            // 只在实体在水中时应用效果
            if (entity.m_20069_()) {
                // 获取实体脚部的y坐标
                double entityY = entity.m_20186_();

                // 获取最近的水面高度
                int waterBlockY = (int) entityY;
                // No blocks are read: the surface is taken to be the top of the block the feet are
                // in. The cast above truncates toward zero, so 64.2 gives 64 but -3.4 gives -3.
                double waterSurfaceY = waterBlockY + 1.0;

                // 计算合适的目标高度
                double targetY = waterSurfaceY - 0.5;

                // 如果实体低于目标高度，施加上浮力
                if (entityY < targetY) {
                    double upwardSpeed = 0.05;

                    // 距离目标越近，上浮力越小
                    double distanceToTarget = targetY - entityY;
                    // For non-negative Y the distance is at most 0.5, so this scaling applies
                    // except at whole-number Y. For example, Y=64.2 gives target 64.5, distance
                    // 0.3 and speed 0.05*0.6=0.03. A negative Y such as -3.4 gives target -2.5,
                    // distance 0.9 and the full 0.05.
                    if (distanceToTarget < 0.5) {
                        upwardSpeed *= (distanceToTarget * 2);
                    }

                    // Max keeps a faster existing rise, and the first and third components of
                    // m_20184_ pass through unchanged.
                    entity.m_20334_(
                            entity.m_20184_().f_82479_,
                            Math.max(upwardSpeed, entity.m_20184_().f_82480_),
                            entity.m_20184_().f_82481_
                    );
                } else if (entityY > targetY) {
                    // Above the target, any upward speed is kept and sinking is limited to 0.05;
                    // for example, Y=64.8 with speed -0.2 becomes -0.05.
                    entity.m_20334_(
                            entity.m_20184_().f_82479_,
                            Math.max(-0.05, entity.m_20184_().f_82480_),
                            entity.m_20184_().f_82481_
                    );
                }

                // 如果实体在蹲下，则阻止其下沉
                if (entity.m_6144_()) {
                    // Runs after the branches above, so for a crouching wearer it raises the -0.05
                    // floor to 0.
                    entity.m_20334_(
                            entity.m_20184_().f_82479_,
                            Math.max(0.0, entity.m_20184_().f_82480_),
                            entity.m_20184_().f_82481_
                    );
                }
            }
        }
    }
}
