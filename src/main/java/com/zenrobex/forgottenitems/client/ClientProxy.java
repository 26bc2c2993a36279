/*
 * Emits particles on the client in a ring, two blocks out from a block, with each particle's
 * velocity aimed at its ring cell so it converges on a point two units above the block's centre.
 */
package com.zenrobex.forgottenitems.client;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;

public class ClientProxy {
    public static void spawnEnchantingParticles(Level level, BlockPos pos, boolean isAdvanced) {
        if (!level.f_46443_) return;  // Only spawn particles on client side

        for(int i = -2; i <= 2; ++i) {
            for(int j = -2; j <= 2; ++j) {
                // When i is -1, 0 or 1 and j reaches -1, j skips to 2, so only the border of the
                // 5×5 grid is visited: 5 + 5 + 3 × 2 = 16 cells.
                if (i > -2 && i < 2 && j == -1) {
                    j = 2;
                }

                // Each border cell passes this random check on its own. When it does, it emits two
                // particles, for k = 0 and k = 1, whose vertical velocity differs by one.
                if (level.f_46441_.m_188503_(16) == 0) {
                    for(int k = 0; k <= 1; ++k) {
                        level.m_7106_(
                                ParticleTypes.f_123809_,
                                pos.m_123341_() + 0.5,
                                pos.m_123342_() + 2.0,
                                pos.m_123343_() + 0.5,
                                i + level.f_46441_.m_188501_() - 0.5,
                                k - level.f_46441_.m_188501_() - 1.0F,
                                j + level.f_46441_.m_188501_() - 0.5
                        );
                    }
                }
            }
        }
    }
}
