// Stand-in for Forge's ModLoadingContext: the mod being loaded, and the configs it registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext {
    private static ModLoadingContext active;

    private final String modId;
    private final List<ModConfig> configs = new ArrayList<>();

    protected ModLoadingContext(String modId) {
        this.modId = modId;
    }

    public static ModLoadingContext get() {
        return active;
    }

    /** Host: makes this the context that get() answers while its mod loads. */
    public static void setActive(ModLoadingContext context) {
        active = context;
    }

    public String getModId() {
        return modId;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, (FMLJavaModLoadingContext) this));
    }

    public List<ModConfig> getConfigs() {
        return configs;
    }
}
