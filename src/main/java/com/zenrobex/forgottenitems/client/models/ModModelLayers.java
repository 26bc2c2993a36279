/*
 * Declares the mod's three model layer locations, registers a layer definition for each, builds
 * the golem armour geometry itself, and hands out one cached model per layer.
 * registerLayerDefinitions pairs each location with its factory. A getter later bakes its layer
 * from the EntityModelSet it is given on first use and keeps the model in a static field. The
 * reload listener nulls all three cached models after each client resource reload, so the next
 * getter call bakes again from the model set that call passes.
 */
package com.zenrobex.forgottenitems.client.models;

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

/**
 * Both the layer definition event and the reload listener event are posted on the MOD bus.
 * Dist.CLIENT keeps the class from being registered on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "forgottenitems", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModModelLayers {
    /**
     * These three locations are the keys shared by registration and the getters. The boots and
     * lifebelt ones are equal by value to the LAYER_LOCATION constants in their model classes.
     */
    public static final ModelLayerLocation CUSHIONED_BOOTS_LAYER = createLocation("cushioned_boots");
    public static final ModelLayerLocation LIFEBELT_LAYER = createLocation("lifebelt");
    public static final ModelLayerLocation GOLEM_ARMOR_LAYER = createLocation("golem_armor");
    /**
     * Each cache is null until its getter first succeeds, and again after clearCache.
     */
    private static CushionedBootsModel bootsModel;
    private static LifebeltModel lifebeltModel;
    private static GolemArmorModel golemArmorModel;
    /**
     * Every location uses the forgottenitems namespace and the layer name main; for example
     * "golem_armor" gives forgottenitems:golem_armor with layer main.
     */
    private static ModelLayerLocation createLocation(String model) {
        return new ModelLayerLocation(new ResourceLocation("forgottenitems", model), "main");
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The factories are passed as method references and are not called here. Each getter below
        // looks up one of these same three locations, so each location needs its definition
        // registered here.
        event.registerLayerDefinition(CUSHIONED_BOOTS_LAYER, CushionedBootsModel::createBodyLayer);
        event.registerLayerDefinition(LIFEBELT_LAYER, LifebeltModel::createBodyLayer);
        event.registerLayerDefinition(GOLEM_ARMOR_LAYER, ModModelLayers::createGolemArmorLayer);
    }
    /**
     * Builds the golem armour layer: head, body, both arms and both legs each get several cubes,
     * and each leg also gets one child part holding a single extra cube.
     */
    private static LayerDefinition createGolemArmorLayer() {
        // Unlike the boots and lifebelt layers, this one starts from a mesh built by HumanoidModel
        // rather than an empty MeshDefinition. No hat part is set below, so whatever that base
        // mesh holds for it stays.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        // In the head list, the twelve decoration cubes all take -9.5 as their second value and 2
        // for their last three. Their first and third values come from -5.5, -2.5, 0.5 and 3.5,
        // with at least one at an end of that range, which gives exactly the 12 edge cells of a 4
        // by 4 grid.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // 头部 - 先放眼周围层，再放主体层
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_()
                // 眼周围层
                .m_171514_(0, 115)
                .m_171481_(-5.0F, -8.6F, -5.0F, 10.0F, 3.0F, 10.0F)
                .m_171514_(70, 115)
                .m_171481_(-5.0F, -2.9F, -5.1F, 4.0F, 3.0F, 10.0F)
                .m_171514_(98, 115)
                .m_171481_(1.0F, -2.9F, -5.1F, 4.0F, 3.0F, 10.0F)
                .m_171514_(62, 110)
                .m_171481_(-1.0F, -2.9F, 2.9F, 2.0F, 3.0F, 2.0F)

                // 主体层
                .m_171514_(73, 81)
                .m_171481_(-4.6F, -5.7F, -4.6F, 1.0F, 5.0F, 9.0F)
                .m_171514_(95, 98)
                .m_171481_(3.6F, -5.7F, -4.6F, 1.0F, 5.0F, 9.0F)
                .m_171514_(27, 116)
                .m_171481_(-4.5F, -5.7F, 3.6F, 9.0F, 5.0F, 1.0F)

                // 头顶层装饰
                .m_171514_(36, 80)
                .m_171481_(-5.5F, -9.5F, 3.5F, 2.0F, 2.0F, 2.0F)
                .m_171514_(84, 78)
                .m_171481_(-2.5F, -9.5F, 3.5F, 2.0F, 2.0F, 2.0F)
                .m_171514_(72, 79)
                .m_171481_(0.5F, -9.5F, 3.5F, 2.0F, 2.0F, 2.0F)
                .m_171514_(27, 94)
                .m_171481_(3.5F, -9.5F, 3.5F, 2.0F, 2.0F, 2.0F)
                .m_171514_(89, 96)
                .m_171481_(3.5F, -9.5F, 0.5F, 2.0F, 2.0F, 2.0F)
                .m_171514_(66, 81)
                .m_171481_(3.5F, -9.5F, -2.5F, 2.0F, 2.0F, 2.0F)
                .m_171514_(95, 94)
                .m_171481_(3.5F, -9.5F, -5.5F, 2.0F, 2.0F, 2.0F)
                .m_171514_(35, 104)
                .m_171481_(0.5F, -9.5F, -5.5F, 2.0F, 2.0F, 2.0F)
                .m_171514_(54, 99)
                .m_171481_(-2.5F, -9.5F, -5.5F, 2.0F, 2.0F, 2.0F)
                .m_171514_(0, 121)
                .m_171481_(-5.5F, -9.5F, -5.5F, 2.0F, 2.0F, 2.0F)
                .m_171514_(95, 103)
                .m_171481_(-5.5F, -9.5F, -2.5F, 2.0F, 2.0F, 2.0F)
                .m_171514_(84, 86)
                .m_171481_(-5.5F, -9.5F, 0.5F, 2.0F, 2.0F, 2.0F),
                PartPose.f_171404_);

        // 身体
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(0, 100)
                        .m_171481_(-5.0F, -0.3F, -4.0F, 10.0F, 7.0F, 8.0F)
                        .m_171514_(40, 116)
                        .m_171481_(-4.5F, 5.9F, -2.9F, 9.0F, 6.0F, 6.0F)
                        .m_171514_(81, 101)
                        .m_171481_(-3.0F, 5.9F, -3.5F, 6.0F, 8.0F, 1.0F),
                PartPose.f_171404_);

        // 右臂
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_()
                        .m_171514_(47, 84)  // 复合主图起始
                        .m_171481_(-5.8F, -5.0F, -3.5F, 6.0F, 5.0F, 7.0F)
                        .m_171514_(116, 109)  // 眼周围层范围开始
                        .m_171481_(-2.8F, -5.5F, 2.0F, 2.0F, 2.0F, 2.0F)
                        .m_171514_(0, 117)
                        .m_171481_(-6.3F, -5.5F, 2.0F, 2.0F, 2.0F, 2.0F)
                        .m_171514_(96, 99)
                        .m_171481_(-6.3F, -5.5F, -1.0F, 2.0F, 2.0F, 2.0F)
                        .m_171514_(116, 113)
                        .m_171481_(-6.3F, -5.5F, -4.0F, 2.0F, 2.0F, 2.0F)
                        .m_171514_(116, 121)
                        .m_171481_(-2.8F, -5.5F, -4.0F, 2.0F, 2.0F, 2.0F)  // 眼周围层范围结束
                        .m_171514_(108, 89)  // 主体层范围开始
                        .m_171481_(-3.7F, -3.0F, -2.5F, 5.0F, 4.0F, 5.0F)
                        .m_171514_(0, 78)
                        .m_171481_(-3.7F, 1.0F, -2.5F, 5.0F, 2.0F, 5.0F)
                        .m_171514_(16, 79)
                        .m_171481_(-3.7F, 3.0F, -3.0F, 5.0F, 6.0F, 6.0F)
                        .m_171514_(38, 78)
                        .m_171481_(-4.7F, 1.0F, -3.0F, 1.0F, 7.0F, 6.0F),  // 主体层范围结束
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

        // 左臂
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_()
                        .m_171514_(36, 104)  // 复合主图起始
                        .m_171481_(-0.2F, -5.0F, -3.5F, 6.0F, 5.0F, 7.0F)
                        .m_171514_(116, 117)  // 眼周围层范围开始
                        .m_171481_(0.8F, -5.5F, -4.0F, 2.0F, 2.0F, 2.0F)
                        .m_171514_(84, 82)
                        .m_171481_(4.3F, -5.5F, -4.0F, 2.0F, 2.0F, 2.0F)
                        .m_171514_(0, 100)
                        .m_171481_(4.3F, -5.5F, -1.0F, 2.0F, 2.0F, 2.0F)
                        .m_171514_(0, 104)
                        .m_171481_(4.3F, -5.5F, 2.0F, 2.0F, 2.0F, 2.0F)
                        .m_171514_(36, 76)
                        .m_171481_(0.8F, -5.5F, 2.0F, 2.0F, 2.0F, 2.0F)  // 眼周围层范围结束
                        .m_171514_(106, 98)  // 主体层范围开始
                        .m_171481_(-1.3F, -3.0F, -2.5F, 5.0F, 4.0F, 5.0F)
                        .m_171514_(108, 79)
                        .m_171481_(-1.3F, 1.0F, -2.5F, 5.0F, 2.0F, 5.0F)
                        .m_171514_(0, 88)
                        .m_171481_(-1.3F, 3.0F, -3.0F, 5.0F, 6.0F, 6.0F)
                        .m_171514_(64, 109)
                        .m_171481_(3.7F, 1.0F, -3.0F, 1.0F, 7.0F, 6.0F),
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));

        // 右腿 - 先放复合主图层，再放装甲层
        PartDefinition rightLeg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_()
                        // 复合主图起始
                        .m_171514_(93, 81)
                        .m_171481_(-2.7F, -0.1F, -2.52F, 5.0F, 8.0F, 5.0F)
                        .m_171514_(46, 78)
                        .m_171481_(-2.7F, 7.9F, -2.52F, 5.0F, 1.0F, 5.0F)
                        .m_171514_(28, 91)
                        .m_171481_(-3.7F, 6.52F, -3.52F, 6.0F, 6.0F, 7.0F),  // 复合主图结束
                PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

        // right_foot_top is added to rightLeg rather than to the root, so it follows the right
        // leg's pose of -1.9, 12, 0.
        rightLeg.m_171599_("right_foot_top", CubeListBuilder.m_171558_()
                .m_171514_(68, 85)
                .m_171481_(-3.7F, 2.52F, -3.52F, 6.0F, 4.0F, 1.0F), PartPose.f_171404_);

        // 左腿 - 先放复合主图层，再放装甲层
        PartDefinition leftLeg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_()
                        // 复合主图起始
                        .m_171514_(88, 112)
                        .m_171481_(-2.3F, -0.1F, -2.5F, 5.0F, 8.0F, 5.0F)
                        .m_171514_(74, 95)
                        .m_171481_(-2.3F, 7.9F, -2.5F, 5.0F, 1.0F, 5.0F)
                        .m_171514_(55, 96)
                        .m_171481_(-2.3F, 6.5F, -3.5F, 6.0F, 6.0F, 7.0F),  // 复合主图结束
                PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        // left_foot_top likewise hangs from leftLeg. The legs mirror each other only roughly: the
        // right leg uses -2.7 and -3.7 as first values, with -2.52, -3.52 and 6.52 elsewhere. The
        // left leg uses -2.3 throughout, with -2.5, -3.5 and 6.5.
        leftLeg.m_171599_("left_foot_top", CubeListBuilder.m_171558_()
                .m_171514_(72, 110)
                .m_171481_(-2.3F, 2.5F, -3.5F, 6.0F, 4.0F, 1.0F), PartPose.f_171404_);


        // The final pair is 128, 128, against 64, 32 for the boots and 64, 64 for the lifebelt.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }


    /**
     * Returns the cached boots model, baking it from CUSHIONED_BOOTS_LAYER in the given set on
     * first use; while a model is cached the argument is ignored. If baking or construction
     * throws, the exception is dropped, the field stays null, null is returned and the next call
     * tries again, so callers must accept null. The method is synchronized on the class, so two
     * threads cannot both build the model.
     */
    public static synchronized CushionedBootsModel getBootsModel(EntityModelSet entityModelSet) {
        if (bootsModel == null) {
            try {
                bootsModel = new CushionedBootsModel(
                        entityModelSet.m_171103_(CUSHIONED_BOOTS_LAYER));
            } catch (Exception e) {
            }
        }
        return bootsModel;
    }

    /**
     * Same lazy pattern as getBootsModel, keyed on LIFEBELT_LAYER: the argument matters only while
     * the cache is null, and a failed build returns null and is retried on the next call.
     */
    public static synchronized LifebeltModel getLifebeltModel(EntityModelSet entityModelSet) {
        if (lifebeltModel == null) {
            try {
                lifebeltModel = new LifebeltModel(
                        entityModelSet.m_171103_(LIFEBELT_LAYER));
            } catch (Exception e) {
            }
        }
        return lifebeltModel;
    }

    /**
     * Same pattern for GOLEM_ARMOR_LAYER, whose definition comes from createGolemArmorLayer; a
     * null result again means the build threw.
     */
    public static synchronized GolemArmorModel getGolemArmorModel(EntityModelSet entityModelSet) {
        if (golemArmorModel == null) {
            try {
                golemArmorModel = new GolemArmorModel(
                        entityModelSet.m_171103_(GOLEM_ARMOR_LAYER));
            } catch (Exception e) {
            }
        }
        return golemArmorModel;
    }

    /**
     * Nulls all three caches, so each getter's next call rebuilds from the model set passed at
     * that time. Models handed out before this call are not touched.
     */
    public static void clearCache() {
        bootsModel = null;
        lifebeltModel = null;
        golemArmorModel = null;
    }

    /**
     * Registers a listener that the client runs on each resource reload.
     */
    @SubscribeEvent
    public static void onResourceManagerReload(RegisterClientReloadListenersEvent event) {
        // The listener's result type is Void, so the first override has nothing to prepare and
        // returns null. The second override takes that Void result and only clears the cache.
        event.registerReloadListener(new SimplePreparableReloadListener<Void>() {
            @Override
            protected Void m_5944_(ResourceManager manager, ProfilerFiller profiler) {
                return null;
            }

            @Override
            protected void m_5787_(Void object, ResourceManager manager, ProfilerFiller profiler) {
                ModModelLayers.clearCache(); // 在每次资源重载时清除缓存
            }
        });
    }

}
