// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod shows.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("minecraft:smoke");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("minecraft:portal");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("minecraft:cloud");
    public static final SimpleParticleType f_123809_ = new SimpleParticleType("minecraft:enchant");
}
