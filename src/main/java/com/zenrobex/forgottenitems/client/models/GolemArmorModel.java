package com.zenrobex.forgottenitems.client.models;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/**
 * The golem armor's model. Its geometry is the golem armor layer that ModModelLayers registers;
 * one instance serves all four pieces, which show or hide its parts per slot.
 */
public class GolemArmorModel extends HumanoidModel<LivingEntity> {
    public GolemArmorModel(ModelPart root) {
        super(root);
    }
}
