// Stand-in for Forge's FMLEnvironment: the side this host runs as (a client, which holds both sides).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
