package com.zenrobex.forgottenitems.items.gem;

import net.minecraft.world.item.Item;

// 宝石: the core of the shock talisman's rune recipe
public class ShockGemItem extends Item {
    public ShockGemItem(Properties properties) {
        super(properties);
    }
}
