/*
 * Client-only mod-bus registry for three armor model layers: cushioned boots, lifebelt and golem
 * armor. registerLayerDefinitions supplies each layer's geometry; the golem armor geometry is
 * built inline on a 128 × 128 texture. The get methods bake a model from an EntityModelSet the
 * first time they are asked and cache it in a static field. clearCache empties all three caches.
 * It runs on every client resource reload and when the AddLayers event arrives, and AddLayers then
 * re-bakes the golem model at once. ForgottenItemsMod.clientSetup reads the golem model through
 * getGolemArmorModel.
 */
package com.zenrobex.forgottenitems.client;

import com.zenrobex.forgottenitems.ForgottenItemsMod;
import com.zenrobex.forgottenitems.client.models.CushionedBootsModel;
import com.zenrobex.forgottenitems.client.models.GolemArmorModel;
import com.zenrobex.forgottenitems.client.models.LifebeltModel;
import com.mojang.logging.LogUtils;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = ForgottenItemsMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModModelLayers {
    private static final Logger LOGGER = LogUtils.getLogger();

    // 模型层定义
    public static final ModelLayerLocation CUSHIONED_BOOTS_LAYER =
            new ModelLayerLocation(new ResourceLocation(ForgottenItemsMod.MOD_ID, "cushioned_boots"), "main");
    /**
     * The getters bake from these same locations, so renaming a layer here without re-registering
     * it would make baking fail.
     */
    public static final ModelLayerLocation LIFEBELT_LAYER =
            new ModelLayerLocation(new ResourceLocation(ForgottenItemsMod.MOD_ID, "lifebelt"), "main");
    public static final ModelLayerLocation GOLEM_ARMOR_LAYER =
            new ModelLayerLocation(new ResourceLocation(ForgottenItemsMod.MOD_ID, "golem_armor"), "main");

    // 模型缓存
    private static CushionedBootsModel bootsModel;
    private static LifebeltModel lifebeltModel;
    private static GolemArmorModel golemArmorModel;

    /**
     * Only suppliers are passed here; the game calls them later, so a geometry error in one shows
     * up when layers are built, not at this call.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        LOGGER.info("Registering model layer definitions for {}", ForgottenItemsMod.MOD_ID);

        // 注册防撞靴模型
        event.registerLayerDefinition(CUSHIONED_BOOTS_LAYER, CushionedBootsModel::createBodyLayer);

        // 注册救生带模型
        event.registerLayerDefinition(LIFEBELT_LAYER, LifebeltModel::createBodyLayer);

        // 注册 Golem Armor 模型定义
        event.registerLayerDefinition(GOLEM_ARMOR_LAYER, () -> {
            // The parts below reuse the standard humanoid names (head, body, right_arm, left_arm,
            // right_leg, left_leg). This lets the humanoid-based model built on the baked root
            // locate them.
            MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
            PartDefinition partdefinition = meshdefinition.m_171576_();

            // Head
            partdefinition.m_171599_("head", CubeListBuilder.m_171558_()
                            .m_171514_(0, 115).m_171481_(-5.0F, -8.6F, -5.0F, 10.0F, 3.0F, 10.0F) //基本
                            .m_171514_(70, 115).m_171481_(-5.0F, -2.9F, -5.1F, 4.0F, 3.0F, 10.0F) //右
                            .m_171514_(98, 115).m_171481_(1.0F, -2.9F, -5.1F, 4.0F, 3.0F, 10.0F) //左
                            .m_171514_(62, 110).m_171481_(-1.0F, -2.9F, 2.9F, 2.0F, 3.0F, 2.0F)
                            .m_171514_(73, 81).m_171481_(-4.6F, -5.7F, -4.6F, 1.0F, 5.0F, 9.0F) //右
                            .m_171514_(95, 98).m_171481_(3.6F, -5.7F, -4.6F, 1.0F, 5.0F, 9.0F) //左
                            .m_171514_(27, 116).m_171481_(-4.5F, -5.7F, 3.6F, 9.0F, 5.0F, 1.0F) //后
                            .m_171514_(36, 80).m_171481_(-5.5F, -9.5F, 3.5F, 2.0F, 2.0F, 2.0F) //前
                            .m_171514_(84, 78).m_171481_(-2.5F, -9.5F, 3.5F, 2.0F, 2.0F, 2.0F)
                            .m_171514_(72, 79).m_171481_(0.5F, -9.5F, 3.5F, 2.0F, 2.0F, 2.0F)
                            .m_171514_(27, 94).m_171481_(3.5F, -9.5F, 3.5F, 2.0F, 2.0F, 2.0F) //左前
                            .m_171514_(89, 96).m_171481_(3.5F, -9.5F, 0.5F, 2.0F, 2.0F, 2.0F) //左
                            .m_171514_(66, 81).m_171481_(3.5F, -9.5F, -2.5F, 2.0F, 2.0F, 2.0F)
                            .m_171514_(95, 94).m_171481_(3.5F, -9.5F, -5.5F, 2.0F, 2.0F, 2.0F)
                            .m_171514_(35, 104).m_171481_(0.5F, -9.5F, -5.5F, 2.0F, 2.0F, 2.0F) //后
                            .m_171514_(54, 99).m_171481_(-2.5F, -9.5F, -5.5F, 2.0F, 2.0F, 2.0F)
                            .m_171514_(0, 121).m_171481_(-5.5F, -9.5F, -5.5F, 2.0F, 2.0F, 2.0F)
                            .m_171514_(95, 103).m_171481_(-5.5F, -9.5F, -2.5F, 2.0F, 2.0F, 2.0F) //右
                            .m_171514_(84, 86).m_171481_(-5.5F, -9.5F, 0.5F, 2.0F, 2.0F, 2.0F),
                    PartPose.f_171404_);

            // Body
            partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                            .m_171514_(0, 100).m_171481_(-5.0F, -0.3F, -4.0F, 10.0F, 7.0F, 8.0F) //腰部上
                            .m_171514_(40, 116).m_171481_(-4.5F, 5.9F, -2.9F, 9.0F, 6.0F, 6.0F) //腰部下
                            .m_171514_(81, 101).m_171481_(-3.0F, 5.9F, -3.5F, 6.0F, 8.0F, 1.0F), //腰甲
                    PartPose.f_171404_);

            // Right Arm
            partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_()
                            .m_171514_(47, 84).m_171481_(-5.8F, -5.0F, -3.5F, 6.0F, 5.0F, 7.0F)
                            .m_171514_(116, 109).m_171481_(-2.8F, -5.5F, 2.0F, 2.0F, 2.0F, 2.0F)
                            .m_171514_(0, 117).m_171481_(-6.3F, -5.5F, 2.0F, 2.0F, 2.0F, 2.0F)
                            .m_171514_(96, 99).m_171481_(-6.3F, -5.5F, -1.0F, 2.0F, 2.0F, 2.0F)
                            .m_171514_(116, 113).m_171481_(-6.3F, -5.5F, -4.0F, 2.0F, 2.0F, 2.0F)
                            .m_171514_(116, 121).m_171481_(-2.8F, -5.5F, -4.0F, 2.0F, 2.0F, 2.0F)
                            .m_171514_(108, 89).m_171481_(-3.7F, -3.0F, -2.5F, 5.0F, 4.0F, 5.0F) //左
                            .m_171514_(0, 78).m_171481_(-3.7F, 1.0F, -2.5F, 5.0F, 2.0F, 5.0F) //中间
                            .m_171514_(16, 79).m_171481_(-3.7F, 3.0F, -3.0F, 5.0F, 6.0F, 6.0F) // 下
                            .m_171514_(38, 78).m_171481_(-4.7F, 1.0F, -3.0F, 1.0F, 7.0F, 6.0F),
                    PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

            // Left Arm
            partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_()
                            .m_171514_(36, 104).m_171481_(-0.2F, -5.0F, -3.5F, 6.0F, 5.0F, 7.0F)
                            .m_171514_(116, 117).m_171481_(0.8F, -5.5F, -4.0F, 2.0F, 2.0F, 2.0F) //左
                            .m_171514_(84, 82).m_171481_(4.3F, -5.5F, -4.0F, 2.0F, 2.0F, 2.0F) //前
                            .m_171514_(0, 100).m_171481_(4.3F, -5.5F, -1.0F, 2.0F, 2.0F, 2.0F) //中
                            .m_171514_(0, 104).m_171481_(4.3F, -5.5F, 2.0F, 2.0F, 2.0F, 2.0F) //右
                            .m_171514_(36, 76).m_171481_(0.8F, -5.5F, 2.0F, 2.0F, 2.0F, 2.0F) //后
                            .m_171514_(106, 98).m_171481_(-1.3F, -3.0F, -2.5F, 5.0F, 4.0F, 5.0F) //左
                            .m_171514_(108, 79).m_171481_(-1.3F, 1.0F, -2.5F, 5.0F, 2.0F, 5.0F)
                            .m_171514_(0, 88).m_171481_(-1.3F, 3.0F, -3.0F, 5.0F, 6.0F, 6.0F)
                            .m_171514_(64, 109).m_171481_(3.7F, 1.0F, -3.0F, 1.0F, 7.0F, 6.0F),
                    PartPose.m_171419_(5.0F, 2.0F, 0.0F));

            // Right Leg
            PartDefinition rightLeg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_()
                            .m_171514_(93, 81).m_171481_(-2.7F, -0.1F, -2.52F, 5.0F, 8.0F, 5.0F)
                            .m_171514_(46, 78).m_171481_(-2.7F, 7.9F, -2.52F, 5.0F, 1.0F, 5.0F)
                            .m_171514_(28, 91).m_171481_(-3.7F, 6.52F, -3.52F, 6.0F, 6.0F, 7.0F),
                    PartPose.m_171419_(-1.9F, 12.0F, 0.0F));


            // Added as a child of rightLeg rather than the root, so this piece inherits the leg's
            // pivot at (-1.9, 12, 0) and moves with the leg.
            rightLeg.m_171599_("right_foot_top", CubeListBuilder.m_171558_()
                            .m_171514_(68, 85).m_171481_(-3.7F, 2.52F, -3.52F, 6.0F, 4.0F, 1.0F),
                    PartPose.f_171404_);

            // Left Leg
            PartDefinition leftLeg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_()
                            .m_171514_(88, 112).m_171481_(-2.3F, -0.1F, -2.5F, 5.0F, 8.0F, 5.0F)
                            .m_171514_(74, 95).m_171481_(-2.3F, 7.9F, -2.5F, 5.0F, 1.0F, 5.0F)
                            .m_171514_(55, 96).m_171481_(-2.3F, 6.5F, -3.5F, 6.0F, 6.0F, 7.0F), // 中
                    PartPose.m_171419_(1.9F, 12.0F, 0.0F));

            // Same arrangement as the right foot, parented to leftLeg with its pivot at (1.9, 12,
            // 0). The box is offset by 0.4 in x compared with the right side.
            leftLeg.m_171599_("left_foot_top", CubeListBuilder.m_171558_()
                            .m_171514_(72, 110).m_171481_(-2.3F, 2.5F, -3.5F, 6.0F, 4.0F, 1.0F), // 上
                    PartPose.f_171404_);


            // This 128 × 128 size must match the golem armor texture that the texture coordinates
            // above were laid out on.
            return LayerDefinition.m_171565_(meshdefinition, 128, 128);
        });

    }

    @Nullable
    public static CushionedBootsModel getBootsModel(EntityModelSet entityModelSet) {
        // The model is baked lazily on first request. If baking throws, the error is logged and
        // null is returned, and the next call tries again with whatever set it is given.
        if (bootsModel == null) {
            try {
                bootsModel = new CushionedBootsModel(
                        entityModelSet.m_171103_(CUSHIONED_BOOTS_LAYER)
                );
            } catch (Exception e) {
                LOGGER.error("Failed to bake cushioned boots model", e);
            }
        }
        return bootsModel;
    }

    @Nullable
    public static LifebeltModel getLifebeltModel(EntityModelSet entityModelSet) {
        // Same lazy bake-and-cache pattern as the boots, for the lifebelt layer.
        if (lifebeltModel == null) {
            try {
                lifebeltModel = new LifebeltModel(
                        entityModelSet.m_171103_(LIFEBELT_LAYER)
                );
            } catch (Exception e) {
                LOGGER.error("Failed to bake lifebelt model", e);
            }
        }
        return lifebeltModel;
    }

    @Nullable
    public static GolemArmorModel getGolemArmorModel(EntityModelSet entityModelSet) {
        // Same pattern. Callers must handle null: clientSetup checks for it before filling the
        // armor map.
        if (golemArmorModel == null) {
            try {
                golemArmorModel = new GolemArmorModel(
                        entityModelSet.m_171103_(GOLEM_ARMOR_LAYER)
                );
            } catch (Exception e) {
                LOGGER.error("Failed to bake golem armor model", e);
            }
        }
        return golemArmorModel;
    }

    /**
     * After this, each getter re-bakes from the EntityModelSet passed on its next call. Existing
     * references held elsewhere keep their old instances.
     */
    public static void clearCache() {
        LOGGER.debug("Clearing model cache");
        bootsModel = null;
        lifebeltModel = null;
        golemArmorModel = null;
    }

    @SubscribeEvent
    public static void onResourceManagerReload(RegisterClientReloadListenersEvent event) {
        // The prepare step does no work and returns null. The apply step only clears the caches,
        // so models requested after a reload are baked again.
        event.registerReloadListener(new SimplePreparableReloadListener<Void>() {
            @Override
            protected Void m_5944_(ResourceManager pResourceManager, ProfilerFiller pProfiler) {
                return null;
            }

            @Override
            protected void m_5787_(Void pObject, ResourceManager pResourceManager, ProfilerFiller pProfiler) {
                clearCache();
            }
        });
    }

    /**
     * Only the golem model is re-baked right away; boots and lifebelt stay null until first
     * requested. ForgottenItemsMod's golem map still holds the instance it took in clientSetup.
     */
    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        LOGGER.debug("Adding layers event received");
        clearCache();
        EntityModelSet entityModelSet = event.getEntityModels();
        golemArmorModel = getGolemArmorModel(entityModelSet);
    }
}
