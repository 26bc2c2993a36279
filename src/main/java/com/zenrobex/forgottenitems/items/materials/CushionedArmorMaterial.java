/*
 * Gives fixed armor stats for the "forgottenitems:cushioned" material. Durability and protection
 * are looked up per armor piece by the ArmorItem.Type ordinal in two parallel arrays; every other
 * value is a constant.
 */
package com.zenrobex.forgottenitems.items.materials;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class CushionedArmorMaterial implements ArmorMaterial {
    private static final int DURABILITY_MULTIPLIER = 15; // 耐久倍数
    private static final int[] PROTECTION_AMOUNTS = new int[]{2, 5, 6, 2}; // 防御属性
    private static final int ENCHANTMENT_VALUE = 15; // 可附魔特性

    // 护甲部位对应的基础耐久值
    private static final int[] BASE_DURABILITY = new int[]{11, 16, 16, 13}; // 头盔 胸甲 护腿 靴子

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Each array's order must follow ArmorItem.Type's declaration order, which the trailing
        // comment gives as helmet, chestplate, leggings, boots. Durability is the base value times
        // 15, so the chestplate gets 16 * 15 = 240.
        return BASE_DURABILITY[type.ordinal()] * DURABILITY_MULTIPLIER;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // This uses the same ordinal indexing, so protection 5 goes with the second piece, whose
        // base durability is 16.
        return PROTECTION_AMOUNTS[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return ENCHANTMENT_VALUE;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11678_; //皮甲音效
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_41870_);
    }

    @Override
    public String m_6082_() {
        return "forgottenitems:cushioned";
    }

    @Override
    public float m_6651_() {
        return 0.0F; //韧性
    }

    @Override
    public float m_6649_() {
        return 0.0F; //击退抗性
    }
}
