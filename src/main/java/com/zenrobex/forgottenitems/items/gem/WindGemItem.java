package com.zenrobex.forgottenitems.items.gem;

import net.minecraft.world.item.Item;

// 宝石: the core of the wind talisman's rune recipe
public class WindGemItem extends Item {
    public WindGemItem(Properties properties) {
        super(properties);
    }
}
