/*
 * Enum of armor materials with a single constant, GOLEM. Protection comes from an EnumMap built
 * for each constant, while durability multiplies a shared per-type table by the constant's own
 * multiplier. The repair ingredient comes from a Supplier that runs on every request.
 */
package com.zenrobex.forgottenitems.items;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * Protection is 5, 8, 6 and 4 for helmet, chestplate, leggings and boots; 4.5f and 0.25f are
     * stored as toughness and knockbackResistance, and 15 as enchantmentValue.
     */
    GOLEM("golem", 35, Util.m_137537_(() -> {
        EnumMap<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.HELMET, 5);
        map.put(ArmorItem.Type.CHESTPLATE, 8);
        map.put(ArmorItem.Type.LEGGINGS, 6);
        map.put(ArmorItem.Type.BOOTS, 4);
        return map;
    }), 4.5f, 0.25f, 15, SoundEvents.f_11677_,
            () -> Ingredient.m_43929_(Items.f_41913_));

    /**
     * An enum's static fields are set up after its constants, so this map is still null while
     * GOLEM is constructed; it may be read from instance methods, never from the constructor.
     */
    private static final EnumMap<ArmorItem.Type, Integer> BASE_DURABILITY = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
        map.put(ArmorItem.Type.BOOTS, 13);
        map.put(ArmorItem.Type.LEGGINGS, 15);
        map.put(ArmorItem.Type.CHESTPLATE, 16);
        map.put(ArmorItem.Type.HELMET, 11);
    });

    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<ArmorItem.Type, Integer> protectionAmounts;
    private final float toughness;
    private final float knockbackResistance;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, EnumMap<ArmorItem.Type, Integer> protectionAmounts,
                      float toughness, float knockbackResistance, int enchantmentValue,
                      SoundEvent equipSound, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // For GOLEM: helmet 11 × 35 = 385, chestplate 16 × 35 = 560, leggings 15 × 35 = 525 and
        // boots 13 × 35 = 455. A type missing from the table would throw NullPointerException on
        // unboxing.
        return BASE_DURABILITY.get(type) * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // The map value is unboxed, and all four types are present in GOLEM's map, so no lookup
        // returns null.
        return this.protectionAmounts.get(type);
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // The supplier lambda runs again on each call rather than being held as a stored
        // Ingredient.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // Prefixes the namespace, giving forgottenitems:golem.
        return "forgottenitems:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
