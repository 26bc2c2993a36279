package com.zenrobex.forgottenitems.items.gem;

import net.minecraft.world.item.Item;

// 宝石: the core of the heat talisman's rune recipe
public class HeatGemItem extends Item {
    public HeatGemItem(Properties properties) {
        super(properties);
    }
}
