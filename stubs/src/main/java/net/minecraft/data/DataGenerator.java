// Stand-in for Minecraft's DataGenerator (with Forge's addProvider): runs the providers added for this data run.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput m_253030_() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    public void run() {
        // All providers run at once and no cache is kept, unlike Minecraft's generator, which
        // joins each provider in turn.
        CompletableFuture.allOf(providers.stream().map(DataProvider::run).toArray(CompletableFuture[]::new)).join();
    }
}
