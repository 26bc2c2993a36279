// Stand-in for Minecraft's ClipContext: a ray from one point to another, and which blocks and fluids stop it.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Block block;
    private final Fluid fluid;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
    }

    public Vec3 m_45702_() { return from; }
    public Vec3 m_45693_() { return to; }

    /** Whether the ray stops at this state: any solid block, and fluids unless the fluid mode is NONE. */
    public boolean stopsAt(BlockState state) {
        if (state.isFluid()) {
            return fluid != Fluid.NONE;
        }
        return !state.m_60795_();
    }

    public enum Block { COLLIDER, OUTLINE, VISUAL }

    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
