// Stand-in for Forge's ModConfig: a mod's config of one type, kept in config/<modid>-<type>.toml.
package net.minecraftforge.fml.config;

import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final FMLJavaModLoadingContext context;
    private CommentedFileConfig data;

    public ModConfig(Type type, ForgeConfigSpec spec, FMLJavaModLoadingContext context) {
        this.type = type;
        this.spec = spec;
        this.context = context;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getModId() {
        return context.getModId();
    }

    public String getFileName() {
        return getModId() + "-" + type.name().toLowerCase() + ".toml";
    }

    /**
     * Host: reads the file in configDir into the spec, writing it with the defaults (and any missing or invalid
     * value corrected) when needed, then posts ModConfigEvent.Loading, or Reloading when loaded before.
     */
    public Path load(Path configDir) throws java.io.IOException {
        Path file = configDir.resolve(getFileName());
        Files.createDirectories(configDir);
        boolean reload = data != null;
        data = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        data.load();
        if (spec.correct(data) > 0 || !Files.exists(file) || Files.size(file) == 0) data.save();
        spec.setConfig(data);
        context.getModEventBus().post(reload ? new ModConfigEvent.Reloading(this) : new ModConfigEvent.Loading(this));
        return file;
    }
}
