// Stand-in for Minecraft's ServerPlayerGameMode: a server player's breaking of blocks, as Forge runs it.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /**
     * The player breaks the block: the held item's mineBlock while the block is still in place, then, if it is still
     * there, the block is removed, with its drops when the tool is correct for them or the block needs none.
     */
    public boolean m_9280_(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        ItemStack tool = player.m_21120_(InteractionHand.MAIN_HAND);
        boolean canHarvest = !state.m_60834_() || tool.m_41720_().isCorrectToolForDrops(tool, state);
        tool.m_41720_().m_6813_(tool, level, state, pos, player);
        if (level.m_8055_(pos) != state) {
            return false;
        }
        if (canHarvest) {
            Block.m_49881_(state, level, pos);
        }
        return level.m_7471_(pos, false);
    }
}
