// Stand-in for Forge's FMLCommonSetupEvent: the common setup event, posted on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
