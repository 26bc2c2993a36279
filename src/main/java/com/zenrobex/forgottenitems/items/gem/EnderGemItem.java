package com.zenrobex.forgottenitems.items.gem;

import net.minecraft.world.item.Item;

// 宝石: the core of the ender talisman's rune recipe
public class EnderGemItem extends Item {
    public EnderGemItem(Properties properties) {
        super(properties);
    }
}
