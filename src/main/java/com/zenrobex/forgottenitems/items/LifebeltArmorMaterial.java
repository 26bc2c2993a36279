/*
 * Armor material values for the lifebelt. Every protection entry is 0, the enchantment value is
 * 12, both float properties are 0, and durability is 15 times a base taken per index.
 */
package com.zenrobex.forgottenitems.items;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class LifebeltArmorMaterial implements ArmorMaterial {
    private static final int[] DURABILITY_FOR_SLOT = {13, 15, 16, 11};
    private static final int[] PROTECTION_FOR_SLOT = {0, 0, 0, 0};

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // The index comes from the type's m_266308_() slot through m_20749_(), not from the type's
        // ordinal, so it must fall within 0..3; index 0 gives 13 × 15 = 195 and index 3 gives 11 ×
        // 15 = 165.
        int index = type.m_266308_().m_20749_();
        return DURABILITY_FOR_SLOT[index] * 15;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        int index = type.m_266308_().m_20749_();
        // Same index as durability; since every entry is 0, this returns 0 for any index from 0 to
        // 3.
        return PROTECTION_FOR_SLOT[index];
    }

    @Override
    public int m_6646_() {
        return 12;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11678_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_42454_);
    }

    @Override
    public String m_6082_() {
        return "forgottenitems:lifebelt";
    }

    @Override
    public float m_6651_() {
        return 0.0F;
    }

    @Override
    public float m_6649_() {
        return 0.0F;
    }
}
