// Stand-in for Minecraft's ArmorItem: a worn piece whose values come from its material and type.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * Keeps defence, toughness and knockback resistance as plain values, whereas the game's ArmorItem
 * builds them into attribute modifiers for its slot.
 */
public class ArmorItem extends Item {
    protected final ArmorMaterial f_40377_;
    protected final Type f_265916_;
    private final int defense;
    private final float toughness;
    private final float knockbackResistance;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.f_40377_ = material;
        this.f_265916_ = type;
        this.defense = material.m_7366_(type);
        this.toughness = material.m_6651_();
        this.knockbackResistance = material.m_6649_();
    }

    public EquipmentSlot m_40402_() { return f_265916_.m_266308_(); }
    public int m_40404_() { return defense; }
    public float getToughness() { return toughness; }
    public float getKnockbackResistance() { return knockbackResistance; }

    @Override
    public int m_6473_() { return f_40377_.m_6646_(); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"), CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings"), BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;

        Type(EquipmentSlot slot, String name) {
            this.slot = slot;
            this.name = name;
        }

        public EquipmentSlot m_266308_() { return slot; }
    }
}
