/*
 * Leggings piece of the golem set: passes the GOLEM material and LEGGINGS type to the shared base.
 */
package com.zenrobex.forgottenitems.items.armor;

import com.zenrobex.forgottenitems.items.materials.ModArmorMaterials;

public class GolemLeggingsItem extends BaseGolemArmorItem {
    public GolemLeggingsItem(Properties properties) {
        super(ModArmorMaterials.GOLEM, Type.LEGGINGS, properties);
    }
}
