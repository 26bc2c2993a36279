// Stand-in for Forge's data run: loads the mods, posts GatherDataEvent on each mod bus and runs the generator into a folder.
package standin;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;

public final class DataRun {
    private DataRun() {}

    /** Usage: standin.DataRun <output folder>; the working folder is the game folder. */
    public static void main(String[] args) throws Exception {
        run(Path.of("").toAbsolutePath(), Path.of(args[0]));
    }

    public static void run(Path gameDir, Path outputFolder) throws Exception {
        DataGenerator generator = new DataGenerator(outputFolder.toAbsolutePath());
        for (Launcher.LoadedMod mod : Launcher.loadMods(gameDir)) {
            mod.modBus().post(new GatherDataEvent(generator, CompletableFuture.completedFuture(new HolderLookup.Provider() {}),
                    new ExistingFileHelper(), true));
        }
        generator.run();
        System.out.println("Data written to " + outputFolder);
    }
}
