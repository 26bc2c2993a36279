/*
 * Chestplate piece of the golem set: passes the GOLEM material and CHESTPLATE type to the shared
 * base.
 */
package com.zenrobex.forgottenitems.items.armor;

import com.zenrobex.forgottenitems.items.materials.ModArmorMaterials;

public class GolemChestplateItem extends BaseGolemArmorItem {
    public GolemChestplateItem(Properties properties) {
        super(ModArmorMaterials.GOLEM, Type.CHESTPLATE, properties);
    }
}
