package com.zenrobex.forgottenitems.items.gem;

import net.minecraft.world.item.Item;

// 宝石: the core of the water talisman's rune recipe
public class WaterGemItem extends Item {
    public WaterGemItem(Properties properties) {
        super(properties);
    }
}
