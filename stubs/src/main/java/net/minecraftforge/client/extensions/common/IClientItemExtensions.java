// Stand-in for Forge's IClientItemExtensions: an item's client hooks, here the model drawn for a worn armor piece.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    /** The extensions the item hands over in initializeClient, or DEFAULT when it hands none. */
    static IClientItemExtensions of(Item item) {
        IClientItemExtensions[] found = {DEFAULT};
        item.initializeClient(extensions -> found[0] = extensions);
        return found[0];
    }

    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
        return original;
    }
}
