/*
 * Defines a humanoid armour model whose only geometry is four cubes hung under the body part;
 * head, hat, both arms and both legs are left as empty parts. createBodyLayer builds the
 * definition, and the constructor wraps the part tree baked from it.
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

public class LifebeltModel extends HumanoidModel<LivingEntity> {
    /**
     * Same namespace, path and layer name as ModModelLayers.LIFEBELT_LAYER; registration and
     * lookup go through that constant instead.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("forgottenitems", "lifebelt"), "main");

    public LifebeltModel(ModelPart root) {
        super(root);
    }

    /**
     * The four shapes are children of body, so they follow whatever pose HumanoidModel gives the
     * body. shape1 and shape11 differ only in their third cube value, 2 versus -4. shape2 and
     * shape21 differ only in their first, -6 versus 4.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // 空部件
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        // These empty parts are needed because HumanoidModel's constructor looks each one up by
        // name.
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // 只修改身体部分的部件
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // shape1
        body.m_171599_("shape1", CubeListBuilder.m_171558_()
                        .m_171514_(0, 38)
                        .m_171481_(-6.0F, 9.0F, 2.0F, 12.0F, 2.0F, 2.0F), PartPose.f_171404_);

        // shape11
        body.m_171599_("shape11", CubeListBuilder.m_171558_()
                        .m_171514_(0, 45)
                        .m_171481_(-6.0F, 9.0F, -4.0F, 12.0F, 2.0F, 2.0F), PartPose.f_171404_);

        // shape2
        body.m_171599_("shape2", CubeListBuilder.m_171558_()
                        .m_171514_(28, 38)
                        .m_171481_(-6.0F, 9.0F, -2.0F, 2.0F, 2.0F, 4.0F), PartPose.f_171404_);

        // shape21
        body.m_171599_("shape21", CubeListBuilder.m_171558_()
                        .m_171514_(28, 45)
                        .m_171481_(4.0F, 9.0F, -2.0F, 2.0F, 2.0F, 4.0F), PartPose.f_171404_);

        // The final pair is 64, 64 here, against 64, 32 for the boots.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }
}
