// Stand-in for Minecraft's DataProvider: one writer of generated data files.
package net.minecraft.data;

import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    CompletableFuture<?> run();
}
