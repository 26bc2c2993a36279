// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11677_ = create("item.armor.equip_iron");
    public static final SoundEvent f_11678_ = create("item.armor.equip_leather");
    public static final SoundEvent f_11852_ = create("entity.enderman.teleport");
    public static final SoundEvent f_11937_ = create("block.fire.extinguish");
    public static final SoundEvent f_12018_ = create("entity.item.break");
    public static final SoundEvent f_12230_ = create("entity.phantom.flap");

    /**
     * The game registers each sound event in its registry; this stub only constructs it.
     */
    private static SoundEvent create(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
