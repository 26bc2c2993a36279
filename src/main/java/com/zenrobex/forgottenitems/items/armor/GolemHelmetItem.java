/*
 * Helmet piece of the golem set: passes the GOLEM material and HELMET type to the shared base.
 */
package com.zenrobex.forgottenitems.items.armor;

import com.zenrobex.forgottenitems.items.materials.ModArmorMaterials;

public class GolemHelmetItem extends BaseGolemArmorItem {
    public GolemHelmetItem(Properties properties) {
        super(ModArmorMaterials.GOLEM, Type.HELMET, properties);
    }
}
