/*
 * Boots piece of the golem set: passes the GOLEM material and BOOTS type to the shared base.
 */
package com.zenrobex.forgottenitems.items.armor;

import com.zenrobex.forgottenitems.items.materials.ModArmorMaterials;

public class GolemBootsItem extends BaseGolemArmorItem {
    public GolemBootsItem(Properties properties) {
        super(ModArmorMaterials.GOLEM, Type.BOOTS, properties);
    }
}
