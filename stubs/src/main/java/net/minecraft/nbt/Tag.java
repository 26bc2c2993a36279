// Stand-in for Minecraft's NBT Tag: a value held in a CompoundTag.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
