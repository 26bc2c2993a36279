/*
 * Declares the helmet piece of the golem set by passing ModArmorMaterials.GOLEM, the HELMET type
 * and the caller's properties to BaseGolemArmorItem.
 */
package com.zenrobex.forgottenitems.items.tool;

import com.zenrobex.forgottenitems.items.ModArmorMaterials;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public class GolemHelmetItem extends com.zenrobex.forgottenitems.items.BaseGolemArmorItem {

    public GolemHelmetItem(Item.Properties properties) {
        super(
                ModArmorMaterials.GOLEM,
                ArmorItem.Type.HELMET,
                properties
        );
    }
}
