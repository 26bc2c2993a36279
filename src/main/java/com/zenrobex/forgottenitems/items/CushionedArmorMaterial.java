/*
 * Fixed armor material values for the cushioned armor, indexed by armor type ordinal, with both
 * float properties returning 0.
 */
package com.zenrobex.forgottenitems.items;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class CushionedArmorMaterial implements ArmorMaterial {
    private static final int DURABILITY_MULTIPLIER = 15;
    private static final int[] PROTECTION_AMOUNTS = {2, 5, 6, 2};
    private static final int ENCHANTMENT_VALUE = 15;
    private static final int[] BASE_DURABILITY = {11, 16, 16, 13};

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Durability is BASE_DURABILITY at the ordinal, times 15: index 0 gives 11 × 15 = 165 and
        // index 1 gives 16 × 15 = 240. Both arrays need one entry for each of the four
        // ArmorItem.Type values, or the lookup throws ArrayIndexOutOfBoundsException.
        return BASE_DURABILITY[type.ordinal()] * DURABILITY_MULTIPLIER;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Uses the same ordinal index as durability, so index 2 yields 6.
        return PROTECTION_AMOUNTS[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return ENCHANTMENT_VALUE;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11678_;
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
        return 0;
    }

    @Override
    public float m_6649_() {
        return 0;
    }
}
