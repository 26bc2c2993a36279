// Stand-in for Minecraft's Level: block states by position, block entities, entities, and recorded effects.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RecipeManager clientRecipes;
    /** Stand-in only: what the game would show or play, recorded in order. */
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
        this.clientRecipes = clientSide ? RecipeManager.vanilla() : null;
    }

    public boolean m_5776_() { return f_46443_; }

    /**
     * Always null in this stub, so no server is ever reached; in the game a server-side level
     * returns its server.
     */
    @Nullable public MinecraftServer m_7654_() { return null; }

    public RandomSource m_213780_() { return f_46441_; }
    /**
     * Always the empty registry access here, where the game gives the level's real registries.
     */
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }
    /**
     * Since the server is always null here, a level made with clientSide false gets a null recipe
     * manager; in the game a server level gets the server's recipes.
     */
    public RecipeManager m_7465_() { return m_7654_() != null ? m_7654_().m_129894_() : clientRecipes; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }

    /**
     * Only flag 64 is read here; the game also uses the flags for neighbour updates and sending
     * the change to clients, none of which this stub does.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        old.m_60734_().m_6810_(old, this, pos, state, (flags & 64) != 0);
        if (state.m_60734_() instanceof EntityBlock entityBlock && m_7702_(pos) == null) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }

    /**
     * The entity argument is ignored and no break effect is recorded, and the block always becomes
     * air; the game leaves the block's fluid behind and plays the break event.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (drop) {
            Block.m_49881_(state, this, pos);
        }
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * Always accepts and returns true, where the game can refuse an entity.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() { return entities; }

    /**
     * Only records the explosion; unlike the game, no blocks are broken and no entities are hurt.
     */
    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float power, boolean fire,
                               ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, new Vec3(x, y, z), power, fire, interaction);
        explosions.add(explosion);
        return explosion;
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        sounds.add(new Sound(sound, source, new Vec3(x, y, z), volume, pitch));
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        if (f_46443_) {
            particles.add(new Particle(particle, new Vec3(x, y, z), new Vec3(dx, dy, dz), 1));
        }
    }

    /** Stand-in only: one client animation tick of the block at the position. */
    public void animateTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        state.m_60734_().m_214162_(state, this, pos, f_46441_);
    }

    /** Traces the ray through the blocks and returns the face of the first block that stops it, or a miss. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        // Samples at least 32 points per block of ray length, so a hit point can lie up to 1/32
        // block past the face, where the game computes the exact crossing point.
        int steps = Math.max(1, (int) Math.ceil(from.m_82554_(to) * 32));
        BlockPos previous = BlockPos.m_274561_(from.f_82479_, from.f_82480_, from.f_82481_);
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            Vec3 point = new Vec3(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t,
                    from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            if ((i == 0 || !pos.equals(previous)) && context.stopsAt(m_8055_(pos))) {
                return new BlockHitResult(point, faceEntered(previous, pos, from, to), pos, false);
            }
            previous = pos;
        }
        return BlockHitResult.m_82426_(to, faceEntered(previous, previous, from, to), BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    private static Direction faceEntered(BlockPos previous, BlockPos pos, Vec3 from, Vec3 to) {
        int dx = pos.m_123341_() - previous.m_123341_();
        int dy = pos.m_123342_() - previous.m_123342_();
        int dz = pos.m_123343_() - previous.m_123343_();
        if (dx == 0 && dy == 0 && dz == 0) {
            double ax = to.f_82479_ - from.f_82479_, ay = to.f_82480_ - from.f_82480_, az = to.f_82481_ - from.f_82481_;
            if (Math.abs(ay) >= Math.abs(ax) && Math.abs(ay) >= Math.abs(az)) {
                return ay > 0 ? Direction.DOWN : Direction.UP;
            }
            return Math.abs(ax) >= Math.abs(az) ? (ax > 0 ? Direction.WEST : Direction.EAST) : (az > 0 ? Direction.NORTH : Direction.SOUTH);
        }
        if (dy != 0) {
            return dy > 0 ? Direction.DOWN : Direction.UP;
        }
        if (dx != 0) {
            return dx > 0 ? Direction.WEST : Direction.EAST;
        }
        return dz > 0 ? Direction.NORTH : Direction.SOUTH;
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public record Explosion(Entity source, Vec3 position, float power, boolean fire, ExplosionInteraction interaction) {
    }

    public record Sound(SoundEvent sound, SoundSource source, Vec3 position, float volume, float pitch) {
    }

    public record Particle(ParticleOptions type, Vec3 position, Vec3 speed, int count) {
    }
}
