/*
 * Defines a humanoid armour model whose only geometry is two identical boot shapes, one on each
 * leg, each built from two cubes. Head, hat, body and both arms are left as empty parts.
 * createBodyLayer builds the layer definition, and the constructor wraps the part tree that is
 * later baked from it.
 */
package com.zenrobex.forgottenitems.client.models;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class CushionedBootsModel extends HumanoidModel<LivingEntity> {
    /**
     * Holds the same namespace, path and layer name as ModModelLayers.CUSHIONED_BOOTS_LAYER, and
     * that is the constant that registration and lookup actually use.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("forgottenitems", "cushioned_boots"), "main");

    public CushionedBootsModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // 只保留腿部部分，其他部分设为空
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        // HumanoidModel's constructor looks up all seven of these named parts, so the empty ones
        // must still exist for construction from the baked root to succeed.
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // 左腿
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_()
                        // 底部
                        .m_171514_(36, 0).m_171481_(-3.0F, 10.0F, -5.0F, 6.0F, 3.0F, 8.0F)
                        // 主体
                        .m_171514_(0, 0).m_171481_(-3.0F, 7.0F, -3.0F, 6.0F, 3.0F, 6.0F),
                PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        // 右腿
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_()
                        // 底部
                        .m_171514_(36, 0).m_171481_(-3.0F, 10.0F, -5.0F, 6.0F, 3.0F, 8.0F)
                        // 主体
                        .m_171514_(0, 0).m_171481_(-3.0F, 7.0F, -3.0F, 6.0F, 3.0F, 6.0F),
                PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

        // The two legs differ only in the sign of the first pose argument, 1.9 versus -1.9. The
        // final pair here is 64, 32, where the lifebelt uses 64, 64.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }
}
