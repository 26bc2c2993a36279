/*
 * Declares the boots piece of the golem set by passing ModArmorMaterials.GOLEM, the BOOTS type and
 * the caller's properties to BaseGolemArmorItem.
 */
package com.zenrobex.forgottenitems.items.tool;

import com.zenrobex.forgottenitems.items.ModArmorMaterials;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public class GolemBootsItem extends com.zenrobex.forgottenitems.items.BaseGolemArmorItem {

    public GolemBootsItem(Item.Properties properties) {
        super(  ModArmorMaterials.GOLEM,
                ArmorItem.Type.BOOTS,
                properties);
    }
}
