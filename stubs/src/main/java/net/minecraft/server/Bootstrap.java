// Stand-in for Minecraft's Bootstrap: fills the vanilla registries, blocks before items.
package net.minecraft.server;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    private static boolean done;

    public static void m_135870_() {
        if (!done) {
            done = true;
            Blocks.f_50016_.toString();
            Items.f_41852_.toString();
        }
    }
}
