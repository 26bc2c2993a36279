/*
 * Boots item that draws its own boots model on the client, adds a blue tooltip line, and cuts fall
 * damage for any living entity wearing it. The model is looked up from the entity model set on
 * every draw rather than cached. Its two slot-dependent parts are switched by slot, and pose
 * fields are copied from the vanilla model. The static fall handler is registered through the
 * EventBusSubscriber annotation and checks only the FEET slot.
 */
package com.zenrobex.forgottenitems.items.armor;

import com.zenrobex.forgottenitems.client.models.CushionedBootsModel;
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
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CushionedBootsItem extends ArmorItem {
        public CushionedBootsItem(ArmorMaterial material, Properties properties) {
        super(material, Type.BOOTS, properties);
        }

@Override
public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
@Override
public @Nullable HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity,
                                                        ItemStack itemStack,
                                                        EquipmentSlot equipmentSlot,
                                                        HumanoidModel<?> original) {
                // Fetched on every call; unlike the golem base, no field keeps the result between
                // draws.
                EntityModelSet entityModelSet = Minecraft.m_91087_().m_167973_();
                CushionedBootsModel model = ModModelLayers.getBootsModel(entityModelSet);

        if (model != null) {
                model.m_8009_(false);
                // Both flags are true only when the slot is FEET, and they are assigned after
                // m_8009_(false) so that call cannot override them.
                model.f_102813_.f_104207_ = equipmentSlot == EquipmentSlot.FEET;
                model.f_102814_.f_104207_ = equipmentSlot == EquipmentSlot.FEET;

                // 复制原始模型的动作
                model.f_102610_ = original.f_102610_;
                model.f_102817_ = original.f_102817_;
                model.f_102609_ = original.f_102609_;
                model.f_102816_ = original.f_102816_;
                model.f_102815_ = original.f_102815_;
                }

                // Returned even when the lookup gave null, in which case the caller gets null
                // instead of original.
                return model;
                }
                });
                }

@Override
public void m_7373_(ItemStack stack,
                            @Nullable Level level,
                            List<Component> tooltipComponents,
                            TooltipFlag isAdvanced) {
                // The superclass lines come first, then one blue line from the lang key.
                super.m_7373_(stack, level, tooltipComponents, isAdvanced);
                tooltipComponents.add(Component.m_237115_("item.forgottenitems.cushioned_boots.armor")
                .m_130940_(ChatFormatting.BLUE));
                }

@SubscribeEvent
public static void onLivingFall(LivingFallEvent event) {
                LivingEntity entity = event.getEntity();
                ItemStack boots = entity.m_6844_(EquipmentSlot.FEET);

        // The multiplier is scaled rather than replaced, so it composes with other handlers: 1.0
        // becomes 0.2, and a 0.5 already set elsewhere becomes 0.1.
        if (boots.m_41720_() instanceof CushionedBootsItem) {
                // 减少80%的摔落伤害
                event.setDamageMultiplier(event.getDamageMultiplier() * 0.2f);
                }
                }
                }
