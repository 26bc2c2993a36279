// Stand-in for Minecraft's EnchantmentHelper: reads an enchantment's level from a stack.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_() || !stack.m_41793_()) {
            return 0;
        }
        return stack.m_41783_().m_128469_("Enchantments").m_128451_(enchantment.getId());
    }
}
