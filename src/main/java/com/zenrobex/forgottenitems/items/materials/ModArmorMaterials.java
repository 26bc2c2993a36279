/*
 * An enum of armor materials where each constant carries its own durability multiplier, per-type
 * protection map, toughness, knockback resistance, enchantability, equip sound and repair
 * ingredient supplier. Base durability is one static map shared by all constants. The accessors
 * return these fields directly, except durability, which multiplies the shared base by the
 * constant's multiplier, and the name, which gets the "forgottenitems:" prefix.
 */
package com.zenrobex.forgottenitems.items.materials;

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
     * GOLEM's protection is 5/8/6/4 for helmet, chestplate, leggings and boots. With multiplier
     * 35, its chestplate durability is 16 * 35 = 560. Its toughness is 4.5 and its knockback
     * resistance is 0.25.
     */
    GOLEM("golem", 35,
            new EnumMap<>(Util.m_137537_(() -> {
                EnumMap<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
                map.put(ArmorItem.Type.HELMET, 5);
                map.put(ArmorItem.Type.CHESTPLATE, 8);
                map.put(ArmorItem.Type.LEGGINGS, 6);
                map.put(ArmorItem.Type.BOOTS, 4);
                return map;
            })),
            4.5F, 0.25F,
            15, SoundEvents.f_11677_,
            () -> Ingredient.m_43929_(Items.f_41913_));

    /**
     * Enum constants are built before static fields such as this map are set. The constructor must
     * therefore never read this map; it is safe here only because m_266425_ reads it after class
     * initialization.
     */
    private static final EnumMap<ArmorItem.Type, Integer> BASE_DURABILITY =
            Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (map) -> {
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
        // The shared map holds all four types, so the Integer lookup for any of them unboxes a
        // value. Example: BOOTS gives 13 * 35 = 455 for GOLEM.
        return BASE_DURABILITY.get(type) * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // The protection map passed in must also contain every type it is asked for, or the
        // unboxing here gets null.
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
        // The supplier runs on each call, so the ingredient is made when asked for and not while
        // the enum is initialized.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // GOLEM yields "forgottenitems:golem".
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
