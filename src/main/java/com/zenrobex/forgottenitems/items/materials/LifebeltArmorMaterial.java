/*
 * Gives stats for the "forgottenitems:lifebelt" material, which adds durability but no protection.
 * Its per-slot arrays are indexed by m_266308_().m_20749_() of the type rather than by the type's
 * ordinal.
 */
package com.zenrobex.forgottenitems.items.materials;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class LifebeltArmorMaterial implements ArmorMaterial {
    private static final int[] DURABILITY_FOR_SLOT = new int[]{13, 15, 16, 11};
    private static final int[] PROTECTION_FOR_SLOT = new int[]{0, 0, 0, 0}; // 不提供任何防御力

    @Override
    public int m_266425_(ArmorItem.Type slot) {
        // The multiplier 15 is written inline, so an entry of 13 gives 13 * 15 = 195.
        return DURABILITY_FOR_SLOT[slot.m_266308_().m_20749_()] * 15;
    }

    @Override
    public int m_7366_(ArmorItem.Type slot) {
        // All four entries are 0, so every piece reports 0 protection whatever index m_20749_
        // returns.
        return PROTECTION_FOR_SLOT[slot.m_266308_().m_20749_()];
    }

    @Override
    public int m_6646_() {
        return 12; // 附魔能力
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11678_; // 皮甲装备声音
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
        return 0.0F; // 护甲韧性
    }

    @Override
    public float m_6649_() {
        return 0.0F; // 击退抗性
    }
}
