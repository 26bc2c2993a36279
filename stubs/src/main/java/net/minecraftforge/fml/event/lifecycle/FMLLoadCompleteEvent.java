// Stand-in for Forge's FMLLoadCompleteEvent: the event that ends mod loading, posted on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLLoadCompleteEvent extends ParallelDispatchEvent {
}
