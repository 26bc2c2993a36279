// Stand-in for Minecraft's ProfilerFiller: the profiler handed to reload listeners (the mod records nothing in it).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
