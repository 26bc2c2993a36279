// Stand-in for Minecraft's Entity: position, motion, look, flags and level of a thing in the world.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected Level level;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean shiftKeyDown;
    public float f_19789_;
    public int f_19802_;
    public boolean f_19812_;
    public boolean f_19864_;
    /** Forge's data that mods keep with the entity; it is saved with it, and a respawned player does not get it. */
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() { return level; }

    /** Stand-in only: the id of the entity's type. */
    public abstract String typeId();

    public CompoundTag getPersistentData() { return persistentData; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public String m_20149_() { return uuid.toString(); }
    /**
     * Gives the class's simple name; Minecraft's getName gives the custom name if one is set,
     * otherwise the name of the entity's type.
     */
    public Component m_7755_() { return Component.m_237113_(getClass().getSimpleName()); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    /**
     * Always 0 here, so m_146892_ gives the feet position; Minecraft's getEyeHeight gives the
     * type's eye height above the feet.
     */
    public float m_20192_() { return 0.0F; }
    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
        f_19812_ = true;
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** The unit vector the entity looks along, from its pitch and yaw in degrees. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_20147_() { return invulnerable; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public void m_183634_() { f_19789_ = 0.0F; }

    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60734_().getFluid() == net.minecraft.world.level.material.Fluids.f_76193_; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public void m_213846_(Component message) {
    }

    /** One game tick: moves by the motion, then gravity pulls unless it is off. */
    public void m_8119_() {
        // No collision, drag or ground check happens here; Minecraft's Entity.tick moves nothing
        // itself and leaves movement to subclasses.
        m_6034_(x + deltaMovement.f_82479_, y + deltaMovement.f_82480_, z + deltaMovement.f_82481_);
        if (!noGravity) {
            m_20256_(deltaMovement.m_82520_(0, -0.08, 0));
        }
    }
}
